// Stand-in for the event-logging transport's SQLite event store.
package Z0;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.util.function.Function;

public final class h_2 {
    public final SQLiteOpenHelper Q;
    public final Clock R;
    public final Config T;

    public interface Clock {
        long e();
    }

    public static final class Config {
        public final long d;

        Config(long maxAgeMs) {
            d = maxAgeMs;
        }
    }

    public h_2(Context context, Clock clock, long maxAgeMs) {
        R = clock;
        T = new Config(maxAgeMs);
        Q = new SQLiteOpenHelper(context, "events.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL REFERENCES transport_contexts, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
                db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
                db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {clock.e()});
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
        };
    }

    public SQLiteDatabase a() {
        return Q.getWritableDatabase();
    }

    public static Object k(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public Object e(Function function) {
        SQLiteDatabase db = a();
        // Begins the transaction once with no retry, while the library's store keeps retrying a
        // locked database until a timeout.
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public void g(int count, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason reason, String logSource) {
        Object[] key = {logSource, reason.getNumber()};
        a().execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", key);
        a().execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", new Object[] {count, logSource, reason.getNumber()});
    }
}
