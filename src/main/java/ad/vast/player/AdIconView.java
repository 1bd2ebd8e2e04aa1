/*
 * An ad icon view that may stay hidden until playback reaches its offset, loads its image in the
 * background, and on a click reports the interaction and opens the click-through URL.
 * PlaybackProgressUpdater reads getOffset() to decide when to show a hidden icon.
 */
package ad.vast.player;

import android.content.Context;
import android.view.View;

import app.click.ClickHandler;
import app.telemetry.StringUtils;
import yi.ThreadUtil;

public final class AdIconView extends AdInteractionView implements View.OnClickListener {

    public VastModel.Companion ad;
    public int index;
    /**
     * Stays null until the first getOffset() call, which caches the parsed value here.
     */
    public Integer offset = null;

    public AdIconView(Context context, VastModel.Companion companion, int index) {
        super(context);
        this.ad = companion;
        this.index = index;
        // Only a positive offset hides the icon, so an offset of 0 or a negative parse result
        // leaves it visible from the start.
        if (getOffset() > 0) {
            setVisibility(View.INVISIBLE);
        }
        ThreadUtil.runInBackground(new IconImageLoader(this));
        setOnClickListener(this);
    }

    public int getOffset() {
        if (offset == null) {
            // Parsed against this icon's index with -1 as the fallback, and stored so later calls
            // do not parse again.
            offset = VastVideoView.parseOffset(ad.offset, index, -1);
        }
        return offset;
    }

    @Override
    public final void onClick(View view) {
        // The click callback is posted even when there is no click-through or its URL is empty.
        ThreadUtil.runInBackground(new InteractionCallbackTask(this));
        VastModel.ClickThrough clickThrough = this.ad.clickThrough;
        if (clickThrough != null) {
            String url = clickThrough.url;
            if (!StringUtils.isEmpty(url)) {
                ThreadUtil.runInBackground(new InteractionTask(this));
                ClickHandler.open(getContext(), url);
            }
            // Trackers fire whenever a click-through exists, even if its URL is empty and nothing
            // was opened.
            VastEvent.fireAll(clickThrough.trackers, "click tracking");
        }
    }

}
