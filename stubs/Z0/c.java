// Stand-in for the event-logging transport's client health metrics store.
package Z0;

public interface c {}
