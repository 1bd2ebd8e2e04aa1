// Stand-in for the Open Measurement SDK (not served), under the names the app's hubs use: the ad session.
package omid;

import android.view.View;

public class OmAdSession extends OmAdSessionBase {
    public View adView;

    public void registerAdView(View view) {
        adView = view;
    }

    public void start() {
        publishEvent("start");
    }
}
