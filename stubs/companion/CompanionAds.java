// Stand-in for the Yahoo Ads SDK (SDK not served), under the name the app's hubs use: the VAST companion ads and a companion's image.
package companion;

import android.graphics.Bitmap;

public class CompanionAds {
    public static class Companion {
        public Bitmap bitmap;
    }
}
