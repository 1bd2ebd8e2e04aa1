// Stand-in for the Smaato SDK's InterstitialCsmAdPresenterImpl (SDK not served): a mediated interstitial and the state changes it hears.
package com.smaato.sdk.interstitial.csm;

import com.smaato.sdk.core.ad.AdStateMachine;
import com.smaato.sdk.core.ad.BaseAdPresenter;
import com.smaato.sdk.core.csm.CsmAdInteractor;
import com.smaato.sdk.core.csm.CsmAdPresenter;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Metadata;

public class InterstitialCsmAdPresenterImpl extends BaseAdPresenter implements InterstitialCsmAdPresenter {
    public final SMAInterstitialNetworkEvent networkEvent;
    public InterstitialCsmAdPresenter.Listener listener;
    public AdStateMachine.State lastState;

    public InterstitialCsmAdPresenterImpl(CsmAdInteractor interactor, SMAInterstitialNetworkEvent networkEvent) {
        super(interactor);
        this.networkEvent = networkEvent;
    }

    @Override
    public void release() {
        networkEvent.onDestroy();
    }

    @Override
    public void onCloseClicked() {
        if (listener != null) {
            listener.onAdClosed(this);
        }
    }

    public static void notifyLoadFailed(InterstitialCsmAdPresenterImpl presenter, CsmAdPresenter.Listener listener) {
        listener.onAdFailedToLoad(presenter);
    }

    public static void notifyOpened(InterstitialCsmAdPresenterImpl presenter, InterstitialCsmAdPresenter.Listener listener) {
        listener.onAdOpened(presenter);
    }

    /** A state change of the interactor: the presenter keeps the new state; ON_SCREEN shows the network's ad. */
    public static void onStateChanged(InterstitialCsmAdPresenterImpl presenter, CsmAdInteractor interactor, Logger logger,
            AdStateMachine.State oldState, AdStateMachine.State newState, Metadata metadata) {
        presenter.lastState = newState;
        if (newState == AdStateMachine.State.ON_SCREEN) {
            presenter.networkEvent.showAd();
        }
    }
}
