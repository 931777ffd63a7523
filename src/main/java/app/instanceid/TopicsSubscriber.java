/*
 * Groups what topic subscription works with: the messaging client, its metadata, the store of
 * pending topic operations, a config, the Android context and a scheduled executor. All are passed
 * in once and kept in final fields.
 */
package app.instanceid;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/** Subscribes to topics through its store of pending topic operations. */
public final class TopicsSubscriber {
    public final FirebaseMessaging messaging;
    public final Metadata metadata;
    public final InstanceIdStore store;
    public final o.j0_2 config;
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;

    /**
     * Only stores its arguments and checks none of them for null.
     */
    public TopicsSubscriber(FirebaseMessaging messaging, Metadata metadata, InstanceIdStore store, o.j0_2 config, Context context, ScheduledThreadPoolExecutor executor) {
        this.messaging = messaging;
        this.metadata = metadata;
        this.store = store;
        this.config = config;
        this.context = context;
        this.executor = executor;
    }
}
