// Stand-in for the Yahoo Ads SDK's thread helpers (SDK not served).
package yi;

import android.os.Looper;

public final class ThreadUtil {
    public static boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
