// Stand-in for the camera library's logger.
package y1;

import android.util.Log;

public final class B6 {
    public static void c(String tag, String message) {
        Log.e(tag, message);
    }

    public static void i(String tag, String message) {
        Log.w(tag, message);
    }
}
