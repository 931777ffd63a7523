// Stand-in for the camera library's direct executor.
package y1;

public final class x0_2 {
    public static java.util.concurrent.Executor a() {
        return Runnable::run;
    }
}
