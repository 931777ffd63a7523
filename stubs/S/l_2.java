// Stand-in for the concurrent library's completer future: done once its completer sets a value.
package S;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class l_2 implements H1.a_2 {
    public Object a;
    boolean done;
    final List<Runnable> listeners = new ArrayList<>();

    @Override
    public void a(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    boolean set(Object value) {
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            a = value;
        }
        listeners.forEach(Runnable::run);
        return true;
    }
}
