// Stand-in for the event-logging transport's uploader: its store.
package Y0;

public final class i_2 {
    public final Object i;

    public i_2(Object store) {
        i = store;
    }
}
