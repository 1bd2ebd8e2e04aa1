// Stand-in for the Smaato SDK's InterstitialAdPresenter (SDK not served).
package com.smaato.sdk.core.ad;

public interface InterstitialAdPresenter extends AdPresenter {
    void onCloseClicked();
}
