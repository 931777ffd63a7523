/*
 * Tests that InstanceIdCallable builds a TopicsSubscriber from its arguments and a shared
 * InstanceIdStore loaded from the topic_operation_queue preference, a comma-separated list of
 * operation!topic entries. forgetStore clears the static shared instance before each test, because
 * call() otherwise reuses the first store and ignores later preference values.
 */
package app.instanceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstanceIdCallableTest {
    final Context context = RuntimeEnvironment.getApplication();
    final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    final Metadata metadata = new Metadata();
    final o.j0_2 config = new o.j0_2();

    @Before
    public void forgetStore() {
        InstanceIdStore.sharedInstance = null;
    }

    TopicsSubscriber call(String queue) {
        // commit() writes at once, so the callable reads the new queue.
        context.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("topic_operation_queue", queue).commit();
        return (TopicsSubscriber) new InstanceIdCallable(context, executor, null, metadata, config).call();
    }

    @Test
    public void callBuildsSubscriberOverTheStoredQueue() {
        TopicsSubscriber subscriber = call("S!weather,U!news");
        assertSame(metadata, subscriber.metadata);
        assertSame(config, subscriber.config);
        assertSame(context, subscriber.context);
        assertSame(executor, subscriber.executor);
        assertEquals(new TopicOperation("S", "weather"), subscriber.store.peekTopicOperation());
        assertEquals("[S!weather, U!news]", subscriber.store.store.T.toString());
        // A second call reuses the same store even though the queue has changed.
        assertSame(subscriber.store, call("").store);
    }

    @Test
    public void emptyOrMalformedHeadsGiveNoOperation() {
        assertNull(call("").store.peekTopicOperation());
        // A head with two '!' or none gives no operation, even when a valid entry follows it.
        for (String head : new String[] {"a!b!c", "nobang"}) {
            forgetStore();
            assertNull(call(head + ",S!news").store.peekTopicOperation());
        }
    }
}
