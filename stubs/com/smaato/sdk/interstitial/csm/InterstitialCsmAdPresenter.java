// Stand-in for the Smaato SDK's InterstitialCsmAdPresenter (SDK not served).
package com.smaato.sdk.interstitial.csm;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.csm.CsmAdPresenter;

public interface InterstitialCsmAdPresenter extends CsmAdPresenter, InterstitialAdPresenter {
    interface Listener extends CsmAdPresenter.Listener {
        void onAdOpened(InterstitialCsmAdPresenter presenter);

        void onAdClosed(InterstitialCsmAdPresenter presenter);
    }
}
