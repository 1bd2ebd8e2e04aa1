/*
 * Loads a full-screen MAX interstitial for an Activity and shows it on request, turning each SDK
 * callback into an adapter state change plus the matching event. loadInternal must come before
 * show, since show relies on the ad object it creates and on the SDK reporting that ad ready. The
 * displayed, hidden, clicked and failure callbacks then drive the rest of the life cycle.
 */
package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

class ApplovinInterstitial extends ApplovinAdapter implements MaxAdListener {
    private MaxInterstitialAd interstitialAd;


    public ApplovinInterstitial(int id, String name, String pid, String type) {
        super(id, name, pid, type);
    }

    @Override
    public void loadInternal(Context context, String unitId) {
        // The SDK ad needs an Activity; any other context resets state to ST_NONE and throws.
        if (!(context instanceof Activity)) {
            setState(ST_NONE);
            throw new IllegalArgumentException("context must be activity");
        }
        // Each load creates a new ad object bound to this activity and unit id, with this adapter
        // as its listener.
        this.interstitialAd = new MaxInterstitialAd(unitId, (Activity) context);
        this.interstitialAd.setListener(this);
        this.interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        setState(ST_CLICKED);
        onClicked();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        setState(ST_SHOW_SUCCESS);
        onShowSuccess();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        setState(ST_SHOW_FAILURE);
        onShowFailure("show failure:" + error.getMessage() + "\n" + error.getAdLoadFailureInfo());
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        setState(ST_CLOSED);
        onClosed();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        setState(ST_LOAD_FAILURE);
        onLoadFailure("load failure:" + error.getMessage() + "\n" + error.getAdLoadFailureInfo());
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        setState(ST_LOAD_SUCCESS);
        onLoadSuccess();
    }

    @Override
    public void releaseInternal() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
            this.interstitialAd = null;
        }
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        // A state at or above ST_SHOWING means a show is already under way or over, so the call
        // returns without any callback.
        if (getState() >= ST_SHOWING) return;
        setState(ST_SHOWING);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            setState(ST_SHOW_FAILURE);
            onShowFailure("activity is finishing or destroyed");
            return;
        }

        // The ad must exist and report itself ready, so a load that is still in flight or has
        // failed ends here as a show failure.
        if (interstitialAd == null || !interstitialAd.isReady()) {
            setState(ST_SHOW_FAILURE);
            onShowFailure("adapter<" + name + "," + type + "> has not ready");
            return;
        }
        try {
            // Success is reported later through onAdDisplayed, not here; only a thrown exception
            // becomes a failure at once.
            interstitialAd.showAd();
        } catch (Exception e) {
            setState(ST_SHOW_FAILURE);
            onShowFailure(e.getMessage());
        }

    }
}
