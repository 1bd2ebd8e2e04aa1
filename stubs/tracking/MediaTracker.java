// Stand-in for the Yahoo Ads SDK's media tracker (SDK not served): the OM session a player's events go to.
package tracking;

import ads.component.Logger2;
import omsdk.AdSession;

public class MediaTracker {
    public static final Logger2 LOG = new Logger2(MediaTracker.class.getSimpleName());
    public AdSession session;
}
