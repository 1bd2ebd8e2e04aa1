// Stand-in for the Yahoo Ads SDK's media tracker (SDK not served): the OM session a player's events go to.
package tracking;

import ads.component.YASLogger;
import omsdk.AdSession;

public class MediaTracker {
    public static final YASLogger LOG = new YASLogger(MediaTracker.class.getSimpleName());
    public AdSession session;
}
