// Stand-in for the Yahoo Ads SDK's VAST countdown update (SDK not served): shows the seconds left on the video view.
package app.banner.bridge;

import android.view.View;

import ad.vast.player.VastVideoView;

public final class CountdownTask implements Runnable {
    public final VastVideoView view;
    public final int seconds;
    /** 1 updates the countdown. */
    public final int mode;

    public CountdownTask(VastVideoView view, int seconds, int mode) {
        this.view = view;
        this.seconds = seconds;
        this.mode = mode;
    }

    @Override
    public void run() {
        view.countdownView.setText(String.valueOf(seconds));
        view.countdownView.setVisibility(View.VISIBLE);
    }
}
