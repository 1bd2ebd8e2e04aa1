// Stand-in for the Yahoo Ads SDK's VAST video view (SDK not served): a box with its OM media-events tracker.
package ad.vast.player;

import android.content.Context;
import android.widget.FrameLayout;

import ads.component.Logger2;
import omsdk.MediaEventsTracker;

public class VastVideoView extends FrameLayout {
    public static final Logger2 LOGGER = new Logger2(VastVideoView.class.getSimpleName());
    public MediaEventsTracker mediaEvents;

    public VastVideoView(Context context) {
        super(context);
    }
}
