// Stand-in for the event-logging transport's work initializer: its store and upload scheduler.
package Y0;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    public final Object b;
    public final Scheduler c = new Scheduler();

    public j_2(Object store) {
        b = store;
    }

    // Stand-in for the system job scheduler: keeps each request.
    public static final class Scheduler {
        public final List<List<Object>> requests = new ArrayList<>();

        /**
         * Only records each request, where the library hands it to the system's job or alarm
         * service.
         */
        public void a(com.google.android.datatransport.runtime.TransportContext context, int attempt, boolean force) {
            requests.add(List.of(context, attempt, force));
        }
    }
}
