// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: Util.SDK_INT.
package platform;

import android.os.Build;

public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
