package app.instanceid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import app.instanceid.E_2;
import app.instanceid.r_2;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import o.j0_2;

public final class InstanceIdCallable implements Callable {
  public final Context context;
  public final ScheduledThreadPoolExecutor executor;
  public final FirebaseMessaging messaging;
  public final r_2 callback;
  public final j0_2 dispatcher;

  public InstanceIdCallable(
      Context context,
      ScheduledThreadPoolExecutor executor,
      FirebaseMessaging messaging,
      r_2 callback,
      j0_2 dispatcher) {
    this.context = context;
    this.executor = executor;
    this.messaging = messaging;
    this.callback = callback;
    this.dispatcher = dispatcher;
  }

  @Override
  public final Object call() {
    Context context = this.context;
    ScheduledThreadPoolExecutor executor = this.executor;
    FirebaseMessaging messaging = this.messaging;
    r_2 callback = this.callback;
    j0_2 dispatcher = this.dispatcher;
    InstanceIdStore store;
    // One store is shared under the class lock and reused while anything still holds it strongly.
    synchronized (InstanceIdStore.class) {
      // Once the weak reference has been collected, a new store is rebuilt from the same
      // preferences file.
      store = InstanceIdStore.sharedInstance != null ? (InstanceIdStore) InstanceIdStore.sharedInstance.get() : null;
      if (store == null) {
        store =
            new InstanceIdStore();
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        // Sets the field under the store's own lock, the same lock its synchronized methods take.
        synchronized (store) {
          store.store = B.j_2.c(sharedPreferences, executor);
        }

        // Publishes the store only after its field is set.
        InstanceIdStore.sharedInstance = new WeakReference(store);
      }
    }

      E_2 result = new E_2(messaging, callback, store, dispatcher, context, executor);

    return result;
  }
}
