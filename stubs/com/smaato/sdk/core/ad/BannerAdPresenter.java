// Stand-in for the Smaato SDK's BannerAdPresenter (SDK not served).
package com.smaato.sdk.core.ad;

public interface BannerAdPresenter extends AdPresenter {
    interface Listener extends AdPresenter.Listener {
        void onAdClosed();

        void onAdResized();
    }
}
