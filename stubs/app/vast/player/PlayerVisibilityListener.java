// Stand-in for a Smaato SDK video internal (SDK not served): starts the player once its view is visible.
package app.vast.player;

import com.smaato.sdk.core.tracker.VisibilityTrackerListener;
import com.smaato.sdk.video.vast.player.VideoPlayerPresenter;

public final class PlayerVisibilityListener implements VisibilityTrackerListener {
    public final VideoPlayerPresenter player;

    public PlayerVisibilityListener(VideoPlayerPresenter player) {
        this.player = player;
    }

    @Override
    public void onVisibilityHappen() {
        player.videoPlayer.start();
    }
}
