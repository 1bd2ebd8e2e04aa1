/*
 * Runs one player action picked by mode. Mode 0 starts playback, mode 1 publishes an OMSDK pause
 * event, and any other mode posts a video-complete event to the interstitial adapter listener.
 * Each mode uses only the player reference and the listeners it holds.
 */
package ad.vast.player;

import android.util.Log;

import ads.component.YASLogger;
import app.ads.interstitial.EventTask;
import app.ads.interstitial.InterstitialAd;
import app.ads.interstitial.InterstitialAdapter;
import app.omsdk.AdSession;
import app.omsdk.OmidSession;
import app.omsdk.Preconditions;
import com.yahoo.ads.interstitialvastadapter.InterstitialVASTAdapter;

public final class PlayerActionTask implements Runnable {

    public final int mode;
    public final VastVideoView player;

    public PlayerActionTask(VastVideoView vastVideoView, int mode) {
        this.mode = mode;
        this.player = vastVideoView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                this.player.play();
                return;
            case 1:
                VastVideoView vastVideoView = this.player;
                // Without an OMSDK session, mode 1 does nothing.
                OmidSession omidSession = vastVideoView.omidSession;
                if (omidSession != null) {
                    try {
                        Preconditions.checkState((AdSession) omidSession.session);
                        ((AdSession) omidSession.session).publisher.publishEvent("pause");
                        VastVideoView.LOG.info("Fired OMSDK pause event.");
                    } catch (Throwable e) {
                        // OMSDK errors are caught and logged and never reach the caller.
                        VastVideoView.LOG.error("Error occurred firing OMSDK pause event.", e);
                    }
                }
                return;
            default:
                // The event listener must be a VastAdController.Playback whose controller adapter
                // is an InterstitialVASTAdapter; other types throw ClassCastException.
                VastVideoView.EventListener eventListener = this.player.eventListener;
                if (eventListener != null) {
                    InterstitialAdapter.Listener adapterListener =
                            ((InterstitialVASTAdapter) ((VastAdController.Playback) eventListener).parent.controller.adapter).listener;
                    if (adapterListener != null) {
                        // The adapter's SOURCE constant is used both in the log line and as the
                        // event source given to EventTask.
                        String source = InterstitialVASTAdapter.SOURCE;
                        InterstitialAd.AdapterListener listener = (InterstitialAd.AdapterListener) adapterListener;
                        // The debug log level gates only the log line. The event is posted either way.
                        if (YASLogger.isLogLevelEnabled(Log.DEBUG)) {
                            InterstitialAd.LOG.info(String.format("Received event from: '%s' with id: '%s'", source,
                                    "onVideoComplete"));
                        }
                        // The listener is not called here. The EventTask is posted to
                        // InterstitialAd's handler and runs on that handler's thread. It gets only
                        // the listener and the source, while the log names the event
                        // onVideoComplete.
                        InterstitialAd.handler.post(new EventTask(listener, source));
                    }
                }
        }
    }

}
