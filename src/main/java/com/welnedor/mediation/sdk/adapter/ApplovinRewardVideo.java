/*
 * Loads a MAX rewarded ad for an Activity and shows it, mapping each SDK callback to an adapter
 * state change and event. The granted reward is passed on through onRewarded. loadInternal must
 * run first to create the ad; show then checks that it is ready, and display, hide, reward and
 * failure come back through the listener methods. Video start and completion are not tracked.
 */
package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

class ApplovinRewardVideo extends ApplovinAdapter implements MaxRewardedAdListener {
    private MaxRewardedAd rewardedAd;

    public ApplovinRewardVideo(int id, String name, String pid, String type) {
        super(id, name, pid, type);
    }

    @Override
    public void loadInternal(Context context, String unitId) {
        // A non-Activity context resets state to ST_NONE and throws before any ad is requested.
        if (!(context instanceof Activity)) {
            setState(ST_NONE);
            throw new IllegalArgumentException("context must be activity");
        }
        // The ad is obtained by unit id and activity, and this adapter is set as its listener
        // before the load starts.
        rewardedAd = MaxRewardedAd.getInstance(unitId, (Activity) context);
        rewardedAd.setListener(this);
        rewardedAd.loadAd();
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
    public void onRewardedVideoCompleted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // A zero amount is reported as 1, so a reward of 0 reaches onRewarded as 1 with the same
        // label; other amounts pass through unchanged.
        int amount = reward.getAmount();
        if (amount == 0) amount = 1;
        onRewarded(reward.getLabel(), amount);
    }

    @Override
    public void releaseInternal() {
        if (this.rewardedAd != null) {
            this.rewardedAd.destroy();
            this.rewardedAd = null;
        }
    }


    @Override
    public void show(Activity activity, ViewGroup container) {
        // There is no state guard here, unlike the interstitial: every call first moves to
        // ST_SHOWING before the checks.
        setState(ST_SHOWING);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            setState(ST_SHOW_FAILURE);
            onShowFailure("activity is finishing or destroyed");
            return;
        }
        // A missing or not yet ready ad fails at once with the not-ready message.
        if (rewardedAd == null || !rewardedAd.isReady()) {
            setState(ST_SHOW_FAILURE);
            onShowFailure("adapter<" + name + "," + type + "> has not ready");
            return;
        }
        try {
            // The unit id is passed as the placement string, and display and reward arrive later
            // through the listener.
            rewardedAd.showAd(getUnitId());
        } catch (Exception e) {
            setState(ST_SHOW_FAILURE);
            onShowFailure(e.getMessage());
        }
    }
}
