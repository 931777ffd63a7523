// Stand-in for the event-logging transport's logger.
package y1;

import android.util.Log;

public final class Y0_2 {
    public static String c(String tag) {
        return "TRuntime." + tag;
    }

    public static void a(String tag, String format, Object argument) {
        // This logs every time, unlike the transport's logger, which first checks Log.isLoggable
        // at debug level.
        Log.d(c(tag), String.format(format, argument));
    }

    public static void b(String tag, String message, Throwable error) {
        Log.e(c(tag), message, error);
    }
}
