package ad.vast.player;

import app.ads.interstitial.InterstitialAd;
import app.ads.interstitial.InterstitialAdapter;
import com.yahoo.ads.interstitialvastadapter.a_2;

/**
 * Forwards a view click to the interstitial adapter's listener as onClicked.
 */
public final class InteractionCallbackTask implements Runnable {

    public final AdInteractionView owner;

    public InteractionCallbackTask(AdInteractionView adInteractionView) {
        this.owner = adInteractionView;
    }

    @Override
    public final void run() {
        VastVideoView.InteractionListener listener = owner.listener;
        if (listener != null) {
            // The casts assume a VastAdController.Interaction listener and an a_2 adapter. Other
            // types throw ClassCastException.
            InterstitialAdapter.Listener adapterListener =
                    ((a_2) ((VastAdController.Interaction) listener).parent.controller.adapter).c;
            if (adapterListener != null) {
                ((InterstitialAd.AdapterListener) adapterListener).onClicked();
            }
        }
    }
}
