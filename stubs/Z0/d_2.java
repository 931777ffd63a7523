// Stand-in for the event-logging transport's event store.
package Z0;

public interface d_2 {}
