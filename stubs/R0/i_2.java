// Stand-in for the event-logging transport's batched request: the values written as JSON.
package R0;

public final class i_2 {
    public final java.util.Map a;

    public i_2(java.util.Map values) {
        a = values;
    }
}
