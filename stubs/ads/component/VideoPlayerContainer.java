// Stand-in for the Yahoo Ads SDK's video player view (SDK not served): a box with a volume toggle and a player.
package ads.component;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

public class VideoPlayerContainer extends FrameLayout {
    public ToggleButton volumeToggle;
    public AdVideoPlayer videoPlayer;

    public VideoPlayerContainer(Context context) {
        super(context);
    }

    /** The player's listener for this container; a volume change is shown on the toggle. */
    public static class PlaybackListener {
        public final VideoPlayerContainer container;

        public PlaybackListener(VideoPlayerContainer owner) {
            this.container = owner;
        }

        public void onVolumeChanged(float volume) {
            container.post(new VolumeChangeRunnable(this, volume, 0));
        }
    }
}
