// Stand-in for the Yahoo Ads SDK's VAST model (SDK not served): the parts its player reads.
package ad.vast.player;

import java.util.ArrayList;
import java.util.List;

public class VastModel {
    public Companion companion;

    public static class Resource {
        public String url;
    }

    public static class ClickThrough {
        public String url;
        public final List<VastEvent> trackers = new ArrayList<>();
    }

    /** Offsets and durations as HH:MM:SS(.mmm) or a percentage. */
    public static class Companion {
        public String offset;
        public String duration;
        public Resource resource;
        public Resource icon;
        public ClickThrough clickThrough;
    }
}
