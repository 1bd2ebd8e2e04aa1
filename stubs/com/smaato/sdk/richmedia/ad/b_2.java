// Stand-in for the Smaato SDK's obfuscated interstitial rich media presenter b_2 (SDK not served): its visibility tracker; d_2 is its unload callback.
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.richmedia.ad.tracker.RichMediaVisibilityTracker;

import java.util.concurrent.atomic.AtomicReference;

public class b_2 implements InterstitialAdPresenter {
    public final AtomicReference<RichMediaVisibilityTracker> d = new AtomicReference<>();
    public boolean released;

    @Override
    public void release() {
        released = true;
    }

    @Override
    public void onCloseClicked() {
        release();
    }

    public static final class d_2 {
        public final b_2 this$0;

        public d_2(b_2 presenter) {
            this.this$0 = presenter;
        }
    }
}
