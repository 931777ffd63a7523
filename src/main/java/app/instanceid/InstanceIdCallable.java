/*
 * Builds a TopicsSubscriber on each call, sharing one process-wide InstanceIdStore held only
 * through a weak reference. The store is created lazily from the private
 * "com.google.android.gms.appid" preferences and the executor. Once the garbage collector clears
 * the reference, the next call builds a new store.
 */
package app.instanceid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import o.j0_2;

public final class InstanceIdCallable implements Callable {
  public final Context context;
  public final ScheduledThreadPoolExecutor executor;
  public final FirebaseMessaging messaging;
  public final Metadata metadata;
  public final j0_2 config;

  public InstanceIdCallable(
      Context context,
      ScheduledThreadPoolExecutor executor,
      FirebaseMessaging messaging,
      Metadata metadata,
      j0_2 config) {
    this.context = context;
    this.executor = executor;
    this.messaging = messaging;
    this.metadata = metadata;
    this.config = config;
  }

  @Override
  public final Object call() {
    InstanceIdStore store;
    // Locking on the class makes the check and the creation one step, so concurrent calls end up
    // sharing a single store instead of each building their own.
    synchronized (InstanceIdStore.class) {
      store = InstanceIdStore.sharedInstance != null ? InstanceIdStore.sharedInstance.get() : null;
      if (store == null) {
        store = new InstanceIdStore();
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        // The field is assigned under the store's own lock, the same lock its synchronized methods
        // hold while reading it.
        synchronized (store) {
          store.store = B.j_2.c(sharedPreferences, executor);
        }

        InstanceIdStore.sharedInstance = new WeakReference<>(store);
      }
    }

    return new TopicsSubscriber(messaging, metadata, store, config, context, executor);
  }
}
