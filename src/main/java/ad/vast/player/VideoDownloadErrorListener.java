/*
 * When the video download fails, logs the error and reports it to the load listener as an AdError
 * carrying VastVideoView's tag and code 2.
 */
package ad.vast.player;

import ads.component.AdError;
import yi.StreamUtils;

public final class VideoDownloadErrorListener implements StreamUtils.DownloadListener {

    public final VastVideoView player;
    /**
     * Set at construction and not read from the player, so it stays the listener given then.
     */
    public final VastVideoView.Listener listener;

    public VideoDownloadErrorListener(VastVideoView vastVideoView, VastVideoView.Listener listener) {
        this.player = vastVideoView;
        this.listener = listener;
    }

    @Override
    public final void onDownloadError(Throwable error) {
        VastVideoView.LOG.error("Error occurred downloading the video file.", error);
        VastVideoView.Listener listener = this.listener;
        if (listener != null) {
            AdError adError = new AdError(VastVideoView.TAG, "Error occurred downloading the video file.", 2);
            ((VastAdController.Load) listener).onLoad(adError);
        }
    }

}
