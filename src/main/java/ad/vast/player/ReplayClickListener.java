/*
 * Click listener with two modes. Mode 0 restarts the ad: it resets playback, shows the pause and
 * close buttons, and returns the companion to READY. Any other mode asks the player for a replay;
 * StartPlaybackTask puts that mode on the close button.
 */
package ad.vast.player;

import android.view.View;

public final class ReplayClickListener implements View.OnClickListener {

    public final int mode;
    public final VastVideoView player;

    public ReplayClickListener(VastVideoView vastVideoView, int mode) {
        this.mode = mode;
        this.player = vastVideoView;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                VastVideoView vastVideoView = this.player;
                vastVideoView.resetPlayback();

                // Playback state 1 is set before the controls are shown.
                vastVideoView.playState = 1;
                vastVideoView.showControls();

                vastVideoView.playButton.setVisibility(View.GONE);
                vastVideoView.pauseButton.setVisibility(View.VISIBLE);
                vastVideoView.replayButton.setVisibility(View.GONE);

                vastVideoView.closeButton.setVisibility(View.VISIBLE);

                // The companion view must be non-null here; it is used without a check.
                CompanionView companion = vastVideoView.companionView;
                companion.stop();
                // Clearing the position and shown time and going back to READY lets
                // PlaybackProgressUpdater count from zero and show the companion again.
                companion.lastPosition = 0;
                companion.shownMillis = 0;
                companion.state = CompanionView.State.READY;

                // The media player is reset after the views and the companion state.
                vastVideoView.mediaPlayer.reset();
                return;
            default:
                this.player.onReplayRequested();
        }
    }

}
