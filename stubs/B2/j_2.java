// Stand-in for the event-logging transport's store function; kind 21 reads the transport contexts that have events.
package B2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class j_2 implements Function {
    public final int a;

    public j_2(int kind) {
        a = kind;
    }

    @Override
    public Object apply(Object db) {
        // Unlike the transport's store, this query reads no extras column, so each context built
        // here carries no extras.
        return Z0.h_2.k(((SQLiteDatabase) db).rawQuery("SELECT DISTINCT t.backend_name, t.priority FROM transport_contexts t JOIN events e ON e.context_id = t._id", null), rows -> {
            List<TransportContext> contexts = new ArrayList<>();
            while (((Cursor) rows).moveToNext()) {
                contexts.add(TransportContext.builder().setBackendName(((Cursor) rows).getString(0)).setPriority(PriorityMapping.valueOf(((Cursor) rows).getInt(1))).build());
            }
            return contexts;
        });
    }
}
