// Stand-in for the camera library's CameraX: its repository, executor and the retries that shutdown stops first.
package v;

public final class v_2 {
    public final B.M_2 a = new B.M_2();
    public final java.util.concurrent.Executor d;
    public final Retries n;

    public v_2(java.util.concurrent.Executor executor, android.os.Handler handler) {
        d = executor;
        n = new Retries(handler);
    }

    public static final class Retries {
        public final android.os.Handler a;

        Retries(android.os.Handler handler) {
            a = handler;
        }

        public void e() {
            a.removeCallbacksAndMessages(null);
        }
    }
}
