// Stand-in for the messaging library's SharedPreferencesQueue: the entries stored under topic_operation_queue.
package B;

import android.content.SharedPreferences;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class j_2 {
    public final ArrayDeque<String> T = new ArrayDeque<>();

    /**
     * Ignores the executor, which the library's queue uses to save later changes.
     */
    public static j_2 c(SharedPreferences preferences, Executor executor) {
        j_2 queue = new j_2();
        for (String entry : preferences.getString("topic_operation_queue", "").split(",")) {
            if (!entry.isEmpty()) {
                queue.T.add(entry);
            }
        }
        return queue;
    }
}
