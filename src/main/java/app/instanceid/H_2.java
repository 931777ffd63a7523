package app.instanceid;

import android.content.Intent;
import android.os.PowerManager;

/** Holds the wake lock while wakeful intents are handled. */
public final class H_2 {
    /** The extra that marks an intent as wakeful. */
    public static final String a = "app.instanceid.wakeful";
    /** The wake lock held for wakeful intents. */
    public static PowerManager.WakeLock lock;

    /** Completes a wakeful intent: clears its mark and releases the wake lock held for it. */
    public static synchronized void b(Intent intent) {
        if (intent.getBooleanExtra(a, false)) {
            intent.removeExtra(a);
            if (lock != null && lock.isHeld()) {
                lock.release();
            }
        }
    }
}
