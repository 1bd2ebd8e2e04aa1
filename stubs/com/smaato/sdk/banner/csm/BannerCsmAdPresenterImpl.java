// Stand-in for the Smaato SDK's BannerCsmAdPresenterImpl (SDK not served): a mediated banner, its network event and the view it gives.
package com.smaato.sdk.banner.csm;

import android.view.View;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.csm.CsmAdContentView;
import com.smaato.sdk.core.csm.CsmAdInteractor;
import com.smaato.sdk.core.csm.CsmAdPresenter;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.tracker.VisibilityTrackerCreator;

public class BannerCsmAdPresenterImpl implements BannerCsmAdPresenter {
    public final CsmAdInteractor interactor;
    public final VisibilityTrackerCreator visibilityTrackerCreator;
    public final Logger logger;
    public final SMABannerNetworkEvent networkEvent;
    public View adView;

    public BannerCsmAdPresenterImpl(CsmAdInteractor interactor, VisibilityTrackerCreator visibilityTrackerCreator,
            Logger logger, SMABannerNetworkEvent networkEvent) {
        this.interactor = interactor;
        this.visibilityTrackerCreator = visibilityTrackerCreator;
        this.logger = logger;
        this.networkEvent = networkEvent;
    }

    @Override
    public void release() {
        if (networkEvent != null) {
            networkEvent.onDestroy();
        }
    }

    public static void setAdView(BannerCsmAdPresenterImpl presenter, View adView) {
        presenter.adView = adView;
    }

    public static void showAdView(BannerCsmAdPresenterImpl presenter, CsmAdContentView contentView) {
        contentView.removeAllViews();
        if (presenter.adView != null) {
            contentView.addView(presenter.adView);
        }
    }

    public static void notifyLoaded(BannerCsmAdPresenterImpl presenter, CsmAdPresenter.Listener listener) {
        listener.onAdLoaded(presenter);
    }

    public static void notifyImpressed(BannerCsmAdPresenterImpl presenter, AdPresenter.Listener listener) {
        listener.onAdImpressed(presenter);
    }

    public static void notifyError(BannerCsmAdPresenterImpl presenter, AdPresenter.Listener listener) {
        listener.onAdError(presenter);
    }

    public static void notifyTtlExpired(BannerCsmAdPresenterImpl presenter, AdPresenter.Listener listener) {
        listener.onTTLExpired(presenter);
    }
}
