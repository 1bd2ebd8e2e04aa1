/*
 * Handles two events picked by mode. Mode 0 runs when the video has loaded: it works out the skip
 * offset, reports a loaded event to OMSDK, and notifies the load listener at most once. Any other
 * mode forwards an interaction to the interaction listener.
 */
package ad.vast.player;

import app.omsdk.OmidSession;
import app.omsdk.Owner;
import app.omsdk.Preconditions;
import app.omsdk.VideoPosition;

public final class LoadedTask implements Runnable {

    public final int mode;
    public final VastVideoView player;

    public LoadedTask(VastVideoView vastVideoView, int mode) {
        this.mode = mode;
        this.player = vastVideoView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                VastVideoView vastVideoView = this.player;
                // Parsed against the companion's duration with -1 as the fallback. Math.max clamps
                // the result so skipOffset is never negative; a fallback of -1 becomes 0.
                vastVideoView.skipOffset = Math.max(0, VastVideoView.parseOffset(vastVideoView.model.companion.offset, VastVideoView.parseDuration(vastVideoView.model.companion.duration), -1));
                OmidSession omidSession = vastVideoView.omidSession;
                if (omidSession != null) {
                    try {
                        // The adjusted duration is in milliseconds and is converted to seconds
                        // here. For example, 30000 becomes 30.0f.
                        float adjustedDuration = vastVideoView.adjustedDuration(vastVideoView.getDuration()) / 1000.0f;
                        Owner owner = Owner.STANDALONE;
                        Preconditions.checkNotNull(owner, "Position is null");
                        VideoPosition videoPosition = new VideoPosition(adjustedDuration, true, owner);
                        vastVideoView.adEvents.loaded(videoPosition);
                        VastVideoView.LOG.info("Fired OMSDK loaded event.");
                    } catch (Throwable e) {
                        VastVideoView.LOG.error("Error recording load event with OMSDK.", e);
                    }
                }
                // The loaded flag keeps onLoad from firing again if this task runs more than once.
                // The null argument means no error, unlike the AdError passed by
                // VideoDownloadErrorListener.
                if (!vastVideoView.loaded) {
                    vastVideoView.loaded = true;
                    VastVideoView.Listener listener = vastVideoView.listener;
                    if (listener != null) {
                        ((VastAdController.Load) listener).onLoad(null);
                        return;
                    }
                    return;
                }
                return;
            default:
                // The listener must be a VastAdController.Interaction, or the cast throws
                // ClassCastException.
                VastVideoView.InteractionListener interactionListener = player.interactionListener;
                if (interactionListener != null) {
                    ((VastAdController.Interaction) interactionListener).onInteraction();
                }
        }
    }

}
