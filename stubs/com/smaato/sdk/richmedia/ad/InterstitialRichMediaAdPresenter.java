// Stand-in for the Smaato SDK's interstitial rich media presenter (SDK not served): its visibility tracker and its unload callback.
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.richmedia.ad.tracker.RichMediaVisibilityTracker;

import java.util.concurrent.atomic.AtomicReference;

public class InterstitialRichMediaAdPresenter implements InterstitialAdPresenter {
    public final AtomicReference<RichMediaVisibilityTracker> visibilityTracker = new AtomicReference<>();
    public boolean released;

    @Override
    public void release() {
        released = true;
    }

    @Override
    public void onCloseClicked() {
        release();
    }

    public static final class UnloadCallback {
        public final InterstitialRichMediaAdPresenter presenter;

        public UnloadCallback(InterstitialRichMediaAdPresenter presenter) {
            this.presenter = presenter;
        }
    }
}
