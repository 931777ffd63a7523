// Stand-in for the tasks library's TaskCompletionSource: its result is set once.
package F1;

public final class j_2 {
    public Object a;
    public boolean b;

    public synchronized void d(Object result) {
        if (b) {
            throw new IllegalStateException("Task is already complete");
        }
        b = true;
        a = result;
    }
}
