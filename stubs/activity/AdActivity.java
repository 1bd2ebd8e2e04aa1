// Stand-in for the Yahoo Ads SDK's ad activity (SDK not served): an activity with its display settings.
package activity;

import android.app.Activity;

public class AdActivity extends Activity {
    public final Config config = new Config();

    public static class Config {
        public int orientation = -1;
    }
}
