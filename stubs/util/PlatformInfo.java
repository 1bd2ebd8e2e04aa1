// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: Util.SDK_INT (another name).
package util;

import android.os.Build;

public final class PlatformInfo {
    public static final int LEVEL = Build.VERSION.SDK_INT;
}
