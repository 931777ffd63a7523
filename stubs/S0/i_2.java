// Stand-in for the event-logging transport's TransportContext.
package S0;

public record i_2(String backendName, int priority) {}
