// Stand-in for the camera library's small runnables: a camera released (repository, camera), 26 availability fetched, 29 shutdown done.
package B;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class G_2 implements Runnable {
    public final int a;
    public final Object b, c;

    public G_2(int kind, Object first, Object second) {
        a = kind;
        b = first;
        c = second;
    }

    public G_2(Object repository, Object camera) {
        this(0, repository, camera);
    }

    @Override
    public void run() {
        switch (a) {
            case 26:
                ((Completer) c).set(((o.L_2) b).a);
                break;
            case 29:
                ((Completer) c).set(null);
                break;
            default:
                M_2 repository = (M_2) b;
                synchronized (repository.a) {
                    repository.c.remove(c);
                    if (repository.c.isEmpty() && repository.e != null) {
                        repository.e.set(null);
                        repository.d = null;
                        repository.e = null;
                    }
                }
        }
    }
}
