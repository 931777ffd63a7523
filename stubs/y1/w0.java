// Stand-in for the camera library's thread check.
package y1;

import android.os.Looper;

public final class w0 {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
