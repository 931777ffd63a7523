// Stand-in for the event-logging transport's client metrics: window, drop counts per source, global metrics, app namespace.
package V0;

public final class a_2 {
    public final kotlin.Pair a;
    public final java.util.List b;
    public final Object c;
    public final String d;

    public a_2(kotlin.Pair window, java.util.List counts, Object global, String namespace) {
        a = window;
        b = counts;
        c = global;
        d = namespace;
    }
}
