// Stand-in for the Yahoo Ads SDK (SDK not served), under the name the app's hubs use: a load in progress with its timeout timer.
package adloading;

import android.os.Handler;
import android.os.Looper;

import ads.component.AdError;
import core.Logger;

public class LoadSession {
    public static final Logger logger = new Logger(LoadSession.class.getSimpleName());
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public boolean finished;
    public Runnable loadTimer;

    public interface Listener {
        void onLoadComplete(AdError error);
    }
}
