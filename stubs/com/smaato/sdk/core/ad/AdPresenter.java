// Stand-in for the Smaato SDK's AdPresenter (SDK not served): a loaded ad and the listener it reports to.
package com.smaato.sdk.core.ad;

public interface AdPresenter {
    void release();

    interface Listener {
        void onAdError(AdPresenter adPresenter);

        void onAdImpressed(AdPresenter adPresenter);

        void onTTLExpired(AdPresenter adPresenter);
    }
}
