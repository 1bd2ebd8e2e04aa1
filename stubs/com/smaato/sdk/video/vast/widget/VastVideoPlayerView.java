// Stand-in for the Smaato SDK's VastVideoPlayerView (SDK not served): a frame with a progress indicator.
package com.smaato.sdk.video.vast.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.smaato.sdk.video.vast.player.VideoPlayerView;

public class VastVideoPlayerView extends FrameLayout {
    public final ProgressBar progressBar;

    public VastVideoPlayerView(Context context) {
        super(context);
        progressBar = new ProgressBar(context);
        addView(progressBar);
    }

    public void showProgressIndicator(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static void detachPresenter(VideoPlayerView videoPlayerView) {
        videoPlayerView.setVideoPlayerPresenter(null);
    }

    /** Hides the progress indicator. */
    public static void hideProgress(VastVideoPlayerView view) {
        view.showProgressIndicator(false);
    }
}
