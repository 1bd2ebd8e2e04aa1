// Stand-in for the Flurry SDK's logger (SDK not served): logcat at or above logLevel.
package flurrylog;

import android.util.Log;

public final class FlurryLog {
    public static boolean logEnabled = true;
    public static int logLevel = 5;

    public static void log(int priority, String tag, String message) {
        if (logEnabled && priority >= logLevel) {
            Log.println(priority, tag, message);
        }
    }
}
