/*
 * Robolectric tests of TaskDispatcher completion callbacks. Each test builds a dispatcher over a
 * reply, result, intent, holder or future, completes it with a task made by Tasks, and checks what
 * reached the target. complete() collects, in call order, everything the reply passes to its
 * callback in the shared sent list.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import app.instanceid.WakeLockHolder;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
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

    void complete(int kind, int replyKind, Task<?> task) {
        // reply.b gets a trailing "rest" so the tests can see it appended after a success value; a
        // failure replaces the whole list with the exception's simple name, its toString and null.
        Q2.j_2 reply = new Q2.j_2(replyKind, sent::add);
        reply.b.add("rest");
        new TaskDispatcher(kind, reply).onComplete(task);
    }

    @Test
    public void channelRepliesCarryTheTaskOutcome() {
        complete(10, 0, Tasks.forResult(null));
        complete(10, 0, Tasks.forException(new IllegalStateException("broken")));
        assertEquals(List.of(Arrays.asList(null, "rest"), Arrays.asList("IllegalStateException", "java.lang.IllegalStateException: broken", null)), sent);
    }

    @Test
    public void valueRepliesPutTheValueFirstForEachKind() {
        Q2.h_2 details = new Q2.h_2();
        Q2.g_2 options = new Q2.g_2();
        // The value comes first for reply kinds 3, 4 and 0, whatever its type.
        complete(11, 3, Tasks.forResult(details));
        complete(11, 4, Tasks.forResult(List.of("x")));
        complete(11, 0, Tasks.forResult(options));
        complete(11, 4, Tasks.forException(new RuntimeException("no")));
        assertEquals(List.of(List.of(details, "rest"), List.of(List.of("x"), "rest"), List.of(options, "rest"), Arrays.asList("RuntimeException", "java.lang.RuntimeException: no", null)), sent);
    }

    @Test
    public void resultsWakefulIntentsSourcesAndFuturesAreCompleted() {
        FilesChannelTest.Result result = new FilesChannelTest.Result();
        new TaskDispatcher(13, result).onComplete(Tasks.forResult("token"));
        assertEquals("token", result.value);
        new TaskDispatcher(13, result).onComplete(Tasks.forException(new Exception("offline")));
        // A failed task reports code "unknown" and repeats the exception message in details; a
        // cancelled one has a null message and a default text in details.
        assertEquals(List.of("firebase_messaging", "offline", Map.of("code", "unknown", "message", "offline")), result.failure);
        new TaskDispatcher(13, result).onComplete(Tasks.forCanceled());
        assertEquals(Arrays.asList("firebase_messaging", null, Map.of("code", "unknown", "message", "An unknown error has occurred.")), result.failure);

        PowerManager power = (PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE);
        // A held wake lock and a marked intent; kind 18 must remove the mark and release the lock,
        // as completeWakefulIntent does.
        WakeLockHolder.lock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "test:wakeful");
        WakeLockHolder.lock.acquire();
        Intent intent = new Intent().putExtra(WakeLockHolder.EXTRA_WAKEFUL_INTENT, true);
        new TaskDispatcher(18, intent).onComplete(Tasks.forResult(null));
        assertFalse(intent.hasExtra(WakeLockHolder.EXTRA_WAKEFUL_INTENT) || WakeLockHolder.lock.isHeld());

        d2.J_2 holder = new d2.J_2();
        // Kind 19 completes the holder's task source when the task finishes.
        new TaskDispatcher(19, holder).onComplete(Tasks.forResult(null));
        assertTrue(holder.b.getTask().isComplete());

        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> timeout = executor.schedule(() -> {}, 1, TimeUnit.HOURS);
        // Kind 0 on a ScheduledFuture cancels the pending timeout once the task finishes; the
        // executor is then shut down so its thread does not outlive the test.
        new TaskDispatcher(0, timeout).onComplete(Tasks.forResult(null));
        assertTrue(timeout.isCancelled());
        executor.shutdown();
    }

    @Test
    public void keyEventRepliesAndValuesReachTheirTargets() throws Exception {
        List<Boolean> handled = new ArrayList<>();
        // A dispatcher wrapping a dispatcher that wraps the handler; h reads "handled" from the
        // JSON.
        TaskDispatcher response = new TaskDispatcher(0, new TaskDispatcher(0, (A.l_2) handled::add));
        response.h(new JSONObject("{\"handled\":true}"));
        response.h(null);
        response.h(new JSONObject());
        response.h(new JSONObject("{\"handled\":\"maybe\"}"));
        // Only a boolean true counts; null, a missing key and a non-boolean value all give false.
        assertEquals(List.of(true, false, false, false), handled);

        List<Object> values = new ArrayList<>();
        new TaskDispatcher(0, (V1.i_2) values::add).onSuccess("v");
        assertEquals(List.of("v"), values);
    }
}
