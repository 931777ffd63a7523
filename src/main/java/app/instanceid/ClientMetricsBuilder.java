package app.instanceid;

import java.util.List;

import kotlin.Pair;

/** Builder of client metrics: namespace, window, per-source drop counts, global metrics. */
public final class ClientMetricsBuilder {
    public String namespace;
    public Pair window;
    public List logSourceMetrics;
    public Object globalMetrics;
}
