// Stand-in for the camera library's camera availability: its executor and current value.
package o;

public final class L_2 {
    public final Object g;
    public volatile Object a;

    public L_2(java.util.concurrent.Executor executor, Object value) {
        g = executor;
        a = value;
    }
}
