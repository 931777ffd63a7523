// Stand-in for the camera library's immediate future: already done.
package E;

public final class k_2 implements H1.a_2 {
    public static final k_2 S = new k_2();

    @Override
    public void a(Runnable listener, java.util.concurrent.Executor executor) {
        executor.execute(listener);
    }
}
