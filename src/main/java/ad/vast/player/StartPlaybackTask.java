/*
 * Runs one of two steps picked by mode. Mode 0 downloads the companion ad's icon and, on an HTTP
 * 200 result, posts a callback with the result to the UI thread. Any other mode hides the loading
 * view and, unless the replay button is showing, enables the close button with a replay-request
 * listener. PlaybackProgressUpdater posts mode 1 when the countdown ends.
 */
package ad.vast.player;

import android.view.View;

import app.dispatch.CallbackRunnable;
import util.ImageLoader;
import yi.ThreadUtil;

public final class StartPlaybackTask implements Runnable {

    public final int mode;
    public final VastVideoView player;

    public StartPlaybackTask(VastVideoView vastVideoView, int mode) {
        this.mode = mode;
        this.player = vastVideoView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                VastVideoView vastVideoView = this.player;
                // LOAD ICON
                ImageLoader.ImageResult result = ImageLoader.load(vastVideoView.companionAd.icon.url);
                if (result != null && result.statusCode == 200) {
                    // The callback gets the player, the image result and the code 15.
                    ThreadUtil.runOnUiThread(new CallbackRunnable(vastVideoView, result, 15));
                }
                return;
            default:
                VastVideoView videoView = player;
                videoView.loadingView.setVisibility(View.GONE);
                // While the replay button is visible, the close button is left as it is.
                if (videoView.replayButton.getVisibility() != View.VISIBLE) {
                    videoView.closeButton.setEnabled(true);
                    videoView.closeButton.setVisibility(View.VISIBLE);
                    // Mode 1 of ReplayClickListener calls onReplayRequested, so this close button
                    // asks for a replay instead of closing.
                    videoView.closeButton.setOnClickListener(new ReplayClickListener(videoView, 1));
                }
        }
    }

}
