package app.instanceid;

import android.text.TextUtils;

import app.instanceid.B_2;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

public final class InstanceIdStore {

  public static WeakReference sharedInstance;

  public B.j_2 store;

  public InstanceIdStore() {}

    /**
     * Reads the head of the queue without removing it; returns null when it is empty or malformed.
     */
    public final synchronized B_2 peekRegistration() {
        final B.j_2 store = this.store;
        final String string;
        synchronized ((ArrayDeque) store.T) {
            string = (String) ((ArrayDeque) store.T).peek();
        }
        final Pattern operationPattern = B_2.d;
        B_2 registration = null;
        // Queue entries have the form "<first>!<second>".
        if (!TextUtils.isEmpty(string)) {
            // The -1 limit keeps empty trailing parts, so "a!" gives two parts and "a!b!c" is
            // rejected.
            final String[] parts = string.split("!", -1);
            if (parts.length == 2) {
                registration = new B_2(parts[0], parts[1]);
            }
        }
        return registration;
    }
}
