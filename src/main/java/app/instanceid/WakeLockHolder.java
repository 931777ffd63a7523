/*
 * Releases the shared wake lock once a wakeful intent has been handled. The static lock must be
 * set before completeWakefulIntent runs, and the method is synchronized so concurrent completions
 * see a consistent lock.
 */
package app.instanceid;

import android.content.Intent;
import android.os.PowerManager;

/** Holds the wake lock while wakeful intents are handled. */
public final class WakeLockHolder {
    /** The extra that marks an intent as wakeful. */
    public static final String EXTRA_WAKEFUL_INTENT = "app.instanceid.wakeful";
    /** The wake lock held for wakeful intents. */
    public static PowerManager.WakeLock lock;

    /** Completes a wakeful intent: clears its mark and releases the wake lock held for it. */
    public static synchronized void completeWakefulIntent(Intent intent) {
        // Intents without the mark leave the lock alone, and removing the mark makes a second call
        // for the same intent do nothing.
        if (intent.getBooleanExtra(EXTRA_WAKEFUL_INTENT, false)) {
            intent.removeExtra(EXTRA_WAKEFUL_INTENT);
            if (lock != null && lock.isHeld()) {
                lock.release();
            }
        }
    }
}
