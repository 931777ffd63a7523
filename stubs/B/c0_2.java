// Stand-in for the event-logging transport's store function; kind 4 reads the drop counts into client metrics.
package B;

import android.database.Cursor;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class c0_2 implements Function {
    public final Object a, b, c;
    public final int d;

    public c0_2(Object store, Object counts, Object builder, int kind) {
        a = store;
        b = counts;
        c = builder;
        d = kind;
    }

    @Override
    public Object apply(Object input) {
        Z0.h_2 store = (Z0.h_2) a;
        Map<String, List<LogEventDropped>> counts = (Map) b;
        app.instanceid.ClientMetricsBuilder builder = (app.instanceid.ClientMetricsBuilder) c;
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            Reason reason = Reason.REASON_UNKNOWN;
            for (Reason stored : Reason.values()) {
                if (stored.getNumber() == cursor.getInt(1)) {
                    reason = stored;
                }
            }
            counts.computeIfAbsent(cursor.getString(0), source -> new ArrayList<>()).add(LogEventDropped.newBuilder().setReason(reason).setEventsDroppedCount(cursor.getLong(2)).build());
        }
        for (Map.Entry<String, List<LogEventDropped>> source : counts.entrySet()) {
            builder.logSourceMetrics.add(LogSourceMetrics.newBuilder().setLogSource(source.getKey()).setLogEventDroppedList(source.getValue()).build());
        }
        long start = (long) Z0.h_2.k(store.a().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state", null), rows -> ((Cursor) rows).moveToFirst() ? ((Cursor) rows).getLong(0) : 0L);
        builder.window = TimeWindow.newBuilder().setStartMs(start).setEndMs(store.R.e()).build();
        return ClientMetrics.newBuilder().setWindow(builder.window).setLogSourceMetricsList(builder.logSourceMetrics).setGlobalMetrics(builder.globalMetrics).setAppNamespace(builder.namespace).build();
    }
}
