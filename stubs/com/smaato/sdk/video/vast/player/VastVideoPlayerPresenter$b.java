// Stand-in for the Smaato SDK (SDK not served): VastVideoPlayerPresenter's inner click callback, as a literal top-level name.
package com.smaato.sdk.video.vast.player;

public final class VastVideoPlayerPresenter$b {
    public final VastVideoPlayerPresenter this$0;

    public VastVideoPlayerPresenter$b(VastVideoPlayerPresenter presenter) {
        this.this$0 = presenter;
    }
}
