/*
 * Bridges player events to the interstitial adapter and to OMSDK. The interaction listener gives
 * access to the adapter, and the OMSDK session is read from the player.
 */
package ad.vast.player;

import app.omsdk.InteractionType;
import app.omsdk.OmidSession;
import com.yahoo.ads.interstitialvastadapter.InterstitialVASTAdapter;

/**
 * Mode 0 calls onAdLeftApplication() on the adapter. Any other mode reports a CLICK interaction to OMSDK.
 */
public final class UserInteractionTask implements Runnable {

    public final int mode;
    public final VastVideoView player;

    public UserInteractionTask(VastVideoView vastVideoView, int mode) {
        this.mode = mode;
        this.player = vastVideoView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The listener must be a VastAdController.Interaction. A null listener or a null
                // adapter skips the notification.
                VastVideoView.InteractionListener listener = this.player.interactionListener;
                if (listener != null) {
                    VastAdController.Adapter adapter = ((VastAdController.Interaction) listener).parent.controller.adapter;
                    if (adapter != null) {
                        ((InterstitialVASTAdapter) adapter).onAdLeftApplication();
                    }
                }
                return;
            default:
                // OMSDK
                VastVideoView vastVideoView = this.player;
                OmidSession omidSession = vastVideoView.omidSession;
                // Without an OMSDK session, the other mode does nothing.
                if (omidSession != null) {
                    try {
                        InteractionType interactionType = InteractionType.CLICK;
                        omidSession.trackInteraction(interactionType);
                        VastVideoView.LOG.info("Fired OMSDK user interaction event: " + interactionType);
                    } catch (Throwable e) {
                        // Any Throwable from OMSDK is caught and logged here.
                        VastVideoView.LOG.error("Error occurred firing OMSDK user interaction event.", e);
                    }
                }

        }
    }

}
