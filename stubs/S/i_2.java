// Stand-in for the concurrent library's Completer: sets the value of its future once.
package S;

public final class i_2 {
    public final l_2 a;

    public i_2(l_2 future) {
        a = future;
    }

    public boolean b(Object value) {
        return a.set(value);
    }
}
