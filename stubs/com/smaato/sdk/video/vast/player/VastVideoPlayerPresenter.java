// Stand-in for the Smaato SDK's VastVideoPlayerPresenter (SDK not served): holds the player view attached to it.
package com.smaato.sdk.video.vast.player;

import com.smaato.sdk.video.vast.widget.VastVideoPlayerView;

public final class VastVideoPlayerPresenter {
    public VastVideoPlayerView view;

    public static void attachView(VastVideoPlayerPresenter presenter, VastVideoPlayerView view) {
        presenter.view = view;
    }

    public void onClickSuccess() {
    }
}
