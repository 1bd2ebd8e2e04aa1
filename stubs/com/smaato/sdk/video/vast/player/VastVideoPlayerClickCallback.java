// Stand-in for the Smaato SDK (SDK not served): the click callback of one VAST video player presenter.
package com.smaato.sdk.video.vast.player;

public final class VastVideoPlayerClickCallback {
    public final VastVideoPlayerPresenter presenter;

    public VastVideoPlayerClickCallback(VastVideoPlayerPresenter presenter) {
        this.presenter = presenter;
    }
}
