package app.instanceid;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/** Subscribes to topics through its store of pending topic operations. */
public final class E_2 {
    public final FirebaseMessaging messaging;
    public final r_2 metadata;
    public final InstanceIdStore store;
    public final o.j0_2 config;
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;

    public E_2(FirebaseMessaging messaging, r_2 metadata, InstanceIdStore store, o.j0_2 config, Context context, ScheduledThreadPoolExecutor executor) {
        this.messaging = messaging;
        this.metadata = metadata;
        this.store = store;
        this.config = config;
        this.context = context;
        this.executor = executor;
    }
}
