// Stand-in for the Yahoo Ads SDK's environment info (SDK not served): the application context and the in-app browser setting.
package ads.component;

import android.content.Context;

import com.yahoo.ads.Configuration;

public class AdsBootstrap {
    public static Context appContext;
    public final Context context;
    public final Display display = new Display();

    /** The screen as the device shows it now. */
    public class Display {
        public String getOrientation() {
            return context.getResources().getConfiguration().orientation == 2 ? "landscape" : "portrait";
        }
    }

    public interface IdInfo {
        String getId();

        boolean isLimitAdTracking();
    }

    public AdsBootstrap(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        appContext = context;
    }

    public boolean isInternalBrowserEnabled() {
        return Configuration.getBoolean("com.yahoo.ads.core", "internalBrowserEnabled", true);
    }
}
