/*
 * Background task, started by AdIconView.onClick, that reports a click as onClicked to the
 * interstitial adapter listener reached through the view's interaction listener.
 */
package ad.vast.player;

import app.ads.interstitial.InterstitialAd;
import app.ads.interstitial.InterstitialAdapter;
import com.yahoo.ads.interstitialvastadapter.InterstitialVASTAdapter;

public final class InteractionCallbackTask implements Runnable {

    public final AdInteractionView owner;

    public InteractionCallbackTask(AdInteractionView adInteractionView) {
        this.owner = adInteractionView;
    }

    @Override
    public final void run() {
        // The field is copied to a local once, so the null check and the casts below see the same
        // object.
        VastVideoView.InteractionListener listener = owner.listener;
        if (listener != null) {
            // The casts assume a VastAdController.Interaction listener and an InterstitialVASTAdapter adapter. Other
            // types throw ClassCastException.
            InterstitialAdapter.Listener adapterListener =
                    ((InterstitialVASTAdapter) ((VastAdController.Interaction) listener).parent.controller.adapter).listener;
            if (adapterListener != null) {
                ((InterstitialAd.AdapterListener) adapterListener).onClicked();
            }
        }
    }
}
