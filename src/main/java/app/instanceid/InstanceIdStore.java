/*
 * Reads the head entry of the backing object's T queue and turns it into a topic operation, or
 * null.
 */
package app.instanceid;

import android.text.TextUtils;

import java.lang.ref.WeakReference;

public final class InstanceIdStore {

  public static WeakReference<InstanceIdStore> sharedInstance;

  public B.j_2 store;

  public InstanceIdStore() {}

    public final synchronized TopicOperation peekTopicOperation() {
        final String string;
        synchronized (store.T) {
            string = store.T.peek();
        }
        TopicOperation operation = null;
        // Queue entries have the form "<first>!<second>".
        if (!TextUtils.isEmpty(string)) {
            // The -1 limit keeps empty fields, so "a!" gives ["a", ""]; an entry with no "!" or
            // with several is ignored.
            final String[] parts = string.split("!", -1);
            if (parts.length == 2) {
                operation = new TopicOperation(parts[0], parts[1]);
            }
        }
        return operation;
    }
}
