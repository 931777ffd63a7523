/*
 * Mutable holder for the parts of a client metrics report (app namespace, time window, per-source
 * metrics list and global metrics), with public fields set directly and never checked.
 */
package app.instanceid;

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

import java.util.List;

/** Builder of client metrics: namespace, window, per-source drop counts, global metrics. */
public final class ClientMetricsBuilder {
    public String namespace;
    public TimeWindow window;
    public List logSourceMetrics;
    public GlobalMetrics globalMetrics;
}
