/*
 * Bridges a MediaPlayer seek-complete callback: when a seek finishes, it installs the stored
 * VideoPlayer.SeekListener as the seek-complete listener on the player's media player.
 */
package app.videoplayer;

import android.media.MediaPlayer;

public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public SeekCompleteListener(VideoPlayer player, VideoPlayer.SeekListener seekListener) {
        this.player = player;
        listener = seekListener;
    }

    @Override
    public void onSeekComplete(final MediaPlayer mediaPlayer) {
        player.mediaPlayer.setOnSeekCompleteListener(listener);
    }

    // instance
    public final VideoPlayer player;
    public final VideoPlayer.SeekListener listener;
}
