package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import app.instanceid.WakeLockHolder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompletionTest {
    final List<Object> sent = new ArrayList<>();

    static F1.i_2 task(boolean success, Object value, Exception error) {
        return new F1.i_2() {
            public boolean f() {
                return success;
            }

            public Exception c() {
                return error;
            }

            public Object d() {
                return value;
            }
        };
    }

    void complete(int kind, int replyKind, F1.i_2 task) {
        Q2.j_2 reply = new Q2.j_2(replyKind, sent::add);
        reply.b.add("rest");
        new TaskDispatcher(kind, reply).k(task);
    }

    @Test
    public void channelRepliesCarryTheTaskOutcome() {
        complete(10, 0, task(true, null, null));
        complete(10, 0, task(false, null, new IllegalStateException("broken")));
        assertEquals(List.of(Arrays.asList(null, "rest"), Arrays.asList("IllegalStateException", "java.lang.IllegalStateException: broken", null)), sent);
    }

    @Test
    public void valueRepliesPutTheValueFirstForEachKind() {
        Q2.h_2 details = new Q2.h_2();
        Q2.g_2 options = new Q2.g_2();
        complete(11, 3, task(true, details, null));
        complete(11, 4, task(true, List.of("x"), null));
        complete(11, 0, task(true, options, null));
        complete(11, 4, task(false, null, new RuntimeException("no")));
        assertEquals(List.of(List.of(details, "rest"), List.of(List.of("x"), "rest"), List.of(options, "rest"), Arrays.asList("RuntimeException", "java.lang.RuntimeException: no", null)), sent);
    }

    @Test
    public void resultsWakefulIntentsSourcesAndFuturesAreCompleted() {
        FilesChannelTest.Result result = new FilesChannelTest.Result();
        new TaskDispatcher(13, result).k(task(true, "token", null));
        assertEquals("token", result.value);
        new TaskDispatcher(13, result).k(task(false, null, new Exception("offline")));
        assertEquals(List.of("firebase_messaging", "offline", Map.of("code", "unknown", "message", "offline")), result.failure);
        new TaskDispatcher(13, result).k(task(false, null, null));
        assertEquals(Arrays.asList("firebase_messaging", null, Map.of("code", "unknown", "message", "An unknown error has occurred.")), result.failure);

        PowerManager power = (PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE);
        WakeLockHolder.lock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "test:wakeful");
        WakeLockHolder.lock.acquire();
        Intent intent = new Intent().putExtra(WakeLockHolder.EXTRA_WAKEFUL_INTENT, true);
        new TaskDispatcher(18, intent).k(task(true, null, null));
        assertFalse(intent.hasExtra(WakeLockHolder.EXTRA_WAKEFUL_INTENT) || WakeLockHolder.lock.isHeld());

        d2.J_2 holder = new d2.J_2();
        new TaskDispatcher(19, holder).k(task(true, null, null));
        assertTrue(holder.b.b);

        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> timeout = executor.schedule(() -> {}, 1, TimeUnit.HOURS);
        new TaskDispatcher(0, timeout).k(task(true, null, null));
        assertTrue(timeout.isCancelled());
        executor.shutdown();
    }

    @Test
    public void keyEventRepliesAndValuesReachTheirTargets() throws Exception {
        List<Boolean> handled = new ArrayList<>();
        TaskDispatcher response = new TaskDispatcher(0, new TaskDispatcher(0, (A.l_2) handled::add));
        response.h(new JSONObject("{\"handled\":true}"));
        response.h(null);
        response.h(new JSONObject());
        response.h(new JSONObject("{\"handled\":\"maybe\"}"));
        assertEquals(List.of(true, false, false, false), handled);

        List<Object> values = new ArrayList<>();
        new TaskDispatcher(0, (V1.i_2) values::add).c("v");
        assertEquals(List.of("v"), values);
    }
}
