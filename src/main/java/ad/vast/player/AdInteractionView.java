/*
 * Base for ad views that hold the interaction listener. The background click tasks read this
 * listener when they run.
 */
package ad.vast.player;

import android.content.Context;

import app.view.BaseAdView;

public abstract class AdInteractionView extends BaseAdView {

    public VastVideoView.InteractionListener listener;

    public AdInteractionView(Context context) {
        super(context, null);
    }

    public void setInteractionListener(VastVideoView.InteractionListener listener) {
        this.listener = listener;
    }
}
