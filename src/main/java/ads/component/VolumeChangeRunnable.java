/*
 * Runnable that applies a volume change to one of two targets chosen by kind: kind 0 syncs a
 * playback listener's volume toggle, and any other kind reports the change to a video view's OMSDK
 * media-events session. The target must match the kind, since it is cast without a check.
 */
package ads.component;

import android.widget.ToggleButton;

import omsdk.MediaEventsTracker;
import ad.vast.player.VastVideoView;

public final class VolumeChangeRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final float volume;

    public VolumeChangeRunnable(Object target, float volume, int kind) {
        this.kind = kind;
        this.target = target;
        this.volume = volume;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                VideoPlayerContainer.PlaybackListener listener = (VideoPlayerContainer.PlaybackListener) this.target;
                float volume = this.volume;
                ToggleButton toggle = listener.container.volumeToggle;
                if (toggle != null) {
                    // The toggle is checked for any volume above zero, e.g. 0.5 checks it and 0.0
                    // unchecks it.
                    toggle.setChecked(volume > 0.0f);
                }
                break;
            default:
                VastVideoView videoView = (VastVideoView) this.target;
                float volume1 = this.volume;
                MediaEventsTracker omsdkSession = videoView.mediaEvents;
                if (omsdkSession != null) {
                    // Tracker failures are logged and swallowed, so they do not escape run().
                    try {
                        omsdkSession.volumeChange(volume1);
                        VastVideoView.LOGGER.debug("Fired OMSDK volume change event.");
                    } catch (Throwable th) {
                        VastVideoView.LOGGER.error("Error occurred firing OMSDK volume change event.", th);
                    }
                }
                break;
        }
    }
}
