/*
 * Joins three Build fields with hyphens and escapes the result with Uri.encode.
 */
package device;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

/**
 * The device as one URL path segment: maker, model and Android version.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String get(Context context) {
        // Spaces become %20 and hyphens stay as they are, so model X 1 on SDK 34 ends in X%201-34.
        return Uri.encode(Build.MANUFACTURER + "-" + Build.MODEL + "-" + Build.VERSION.SDK_INT);
    }
}
