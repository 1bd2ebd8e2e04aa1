// Stand-in for the Yahoo Ads SDK's VAST model (SDK not served): the parts its player reads.
package ad.vast.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VastModel {
    public Companion companion;
    /** The player's own tracking events. */
    public final HashMap<QuartileEvent, List<TrackingEvent>> events = new HashMap<>();

    public enum QuartileEvent {
        firstQuartile, midpoint, thirdQuartile, progress
    }

    public static class TrackingEvent extends VastEvent {
        public TrackingEvent(String event, String url) {
            super(event, url);
        }
    }

    /** A progress ping at an offset as HH:MM:SS(.mmm) or a percentage. */
    public static class ProgressEvent extends TrackingEvent {
        public final String offset;

        public ProgressEvent(String url, String offset) {
            super("progress", url);
            this.offset = offset;
        }
    }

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
        public final HashMap<QuartileEvent, List<TrackingEvent>> events = new HashMap<>();
    }
}
