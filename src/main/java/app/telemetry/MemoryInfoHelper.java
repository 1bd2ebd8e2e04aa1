/*
 * Queries the system ActivityManager for device memory figures and returns a freshly filled
 * MemoryInfo; ActivityTracker uses its totalMem and availMem.
 */
package app.telemetry;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryInfoHelper {
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(outInfo);
        return outInfo;
    }
}
