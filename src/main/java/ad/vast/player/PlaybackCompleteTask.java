/*
 * Handles two events picked by mode. Mode 0 runs when playback ends: it publishes an OMSDK
 * complete event, runs the player's completion handling and lets the screen turn off. Any other
 * mode reports a click as onClicked to the interstitial adapter listener.
 */
package ad.vast.player;

import app.ads.interstitial.InterstitialAd;
import app.ads.interstitial.InterstitialAdapter;
import app.omsdk.AdSession;
import app.omsdk.OmidSession;
import app.omsdk.Preconditions;
import com.yahoo.ads.interstitialvastadapter.InterstitialVASTAdapter;

public final class PlaybackCompleteTask implements Runnable {

    public final int mode;
    public final VastVideoView player;

    public PlaybackCompleteTask(VastVideoView vastVideoView, int mode) {
        this.mode = mode;
        this.player = vastVideoView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // OMSDK
                VastVideoView vastVideoView = this.player;
                // With no OMSDK session, the OMSDK step is skipped and completion handling still
                // runs.
                OmidSession omidSession = vastVideoView.omidSession;
                if (omidSession != null) {
                    try {
                        Preconditions.checkState((AdSession) omidSession.session);
                        ((AdSession) omidSession.session).publisher.publishEvent("complete");
                        VastVideoView.LOG.info("Fired OMSDK complete event.");
                    } catch (Throwable e) {
                        VastVideoView.LOG.error("Error occurred firing OMSDK complete event.", e);
                    }
                }

                // Runs after the OMSDK event has been published or has failed, so that event
                // always comes first.
                vastVideoView.onPlaybackComplete();
                // Clears the keep-screen-on flag once playback is done, so the device may sleep
                // again.
                vastVideoView.setKeepScreenOn(false);
                return;
            default:
                // The listener must be a VastAdController.Interaction whose controller adapter is
                // an InterstitialVASTAdapter; other types throw ClassCastException.
                VastVideoView.InteractionListener listener = this.player.interactionListener;
                if (listener != null) {
                    // The casts assume an Interaction listener and an InterstitialVASTAdapter adapter. A null adapter
                    // listener drops the click.
                    InterstitialAdapter.Listener adapterListener =
                            ((InterstitialVASTAdapter) ((VastAdController.Interaction) listener).parent.controller.adapter).listener;
                    if (adapterListener != null) {
                        ((InterstitialAd.AdapterListener) adapterListener).onClicked();
                    }
                }
        }
    }

}
