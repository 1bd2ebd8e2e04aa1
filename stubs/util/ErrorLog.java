// Stand-in for the myTarget SDK's error log (not served), under the short package the fragment uses.
package util;

import android.util.Log;

public final class ErrorLog {
    public static void report(Throwable error, StringBuilder message) {
        Log.e("myTarget", message.append(error.getMessage()).toString(), error);
    }
}
