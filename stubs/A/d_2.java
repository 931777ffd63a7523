// Stand-in for the camera library's surface-release listener: kind 4 releases the Surface it holds.
package A;

public final class d_2 implements java.util.function.Consumer {
    public final int a;
    public final Object b;

    public d_2(int kind, Object value) {
        a = kind;
        b = value;
    }

    @Override
    public void accept(Object result) {
        if (a == 4) {
            ((android.view.Surface) b).release();
        }
    }
}
