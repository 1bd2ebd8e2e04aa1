// Stand-in for the Yahoo Ads SDK's VAST companion view (SDK not served): an image shown for a time.
package ad.vast.player;

import android.content.Context;
import android.widget.ImageView;

import ads.component.YASLogger;

public class CompanionView extends ImageView {
    public static final YASLogger LOG = new YASLogger(CompanionView.class.getSimpleName());

    public enum State {
        READY, SHOWING, SHOWN, COMPLETE
    }

    public final VastModel.Companion companion;
    public State state = State.READY;
    public int lastPosition;
    public int shownMillis;
    /** Milliseconds. */
    public int showOffset;
    public int displayDuration = Integer.MAX_VALUE;
    public boolean iconRequested;
    public boolean iconLoaded;

    public CompanionView(Context context, VastModel.Companion companion) {
        super(context);
        this.companion = companion;
        setVisibility(GONE);
    }

    public void start() {
        state = State.SHOWN;
        iconLoaded = true;
    }

    public void stop() {
        state = State.COMPLETE;
        setVisibility(GONE);
    }
}
