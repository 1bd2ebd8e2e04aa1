// Stand-in for the Smaato SDK's VideoPlayerView (SDK not served): the video frame with its mute button; hands surfaces to the player.
package com.smaato.sdk.video.vast.player;

import android.content.Context;
import android.view.Surface;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public class VideoPlayerView extends FrameLayout {
    public final ImageButton muteButton;
    public VideoPlayerPresenter presenter;

    public VideoPlayerView(Context context) {
        super(context);
        muteButton = new ImageButton(context);
        addView(muteButton);
    }

    public void setVideoPlayerPresenter(VideoPlayerPresenter presenter) {
        this.presenter = presenter;
    }

    public void changeMuteIcon(boolean muted) {
        muteButton.setSelected(muted);
    }

    public static void attachSurface(Surface surface, VideoPlayerPresenter presenter) {
        presenter.videoPlayer.setSurface(surface);
    }

    public static void detachSurface(Surface surface, VideoPlayerPresenter presenter) {
        presenter.videoPlayer.setSurface(null);
    }
}
