/*
 * Loads a MAX banner in one of three sizes and places it in a host container. loadInternal reads
 * an optional style from extras, picks the format and starts the load, and the SDK callbacks turn
 * load results, clicks and display failures into state changes and events. Shown and closed come
 * from an AdContainerView wrapper that calls onDisplay and onDismiss, which is why the SDK's
 * displayed and hidden callbacks are empty. show needs a prior loadInternal, since it uses the
 * view and the format set there.
 */
package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import app.mediation.AdContainerView;
import ads.AdLoader;

class ApplovinBanner extends ApplovinAdapter implements MaxAdViewAdListener, AdContainerView.VisibilityListener {
    private static final int STYLE_NORMAL = 0;  // 320x50
    private static final int STYLE_MREC = 1;    // 300x250 mrec banner
    private static final int STYLE_LEADER = 2;

    /**
     * Set in loadInternal and read by show to size the wrapper's height.
     */
    private MaxAdFormat format;
    private MaxAdView bannerAd;

    public ApplovinBanner(int id, String name, String pid, String type) {
        super(id, name, pid, type);
    }

    @Override
    public void loadInternal(Context context, String unitId) {
        // A MaxAdView needs an Activity; any other context resets state to ST_NONE and throws.
        if (!(context instanceof Activity)) {
            setState(ST_NONE);
            throw new IllegalArgumentException("context must be activity");
        }
        // 是否配置广告样式
        int style = STYLE_NORMAL;
        if (extras.containsKey("style")) {
            try {
                Object styleValue = extras.get("style");
                // Only a non-blank String is parsed: "1" gives STYLE_MREC, while a blank string or
                // a non-String value leaves STYLE_NORMAL. A value like "abc" throws inside the
                // try, is logged, and also leaves STYLE_NORMAL.
                if (styleValue instanceof String && ((String) styleValue).trim().length() != 0) {
                    style = Integer.parseInt(((String) styleValue));
                }
            } catch (Exception exception) {
                AdLoader.error(exception, "%s on %s obtain style error.", name, pid);
            }
        }
        if (style == STYLE_NORMAL) {
            format = MaxAdFormat.BANNER;
        } else if (style == STYLE_MREC) {
            format = MaxAdFormat.MREC;
        } else if (style == STYLE_LEADER) {
            format = MaxAdFormat.LEADER;
        } else {
            AdLoader.warn("%s on %s obtain a unknown style %d. use normal banner", name, pid, style);
            format = MaxAdFormat.BANNER;
        }
        bannerAd = new MaxAdView(unitId, format, (Activity) context);
        bannerAd.setListener(this);
        this.bannerAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        setState(ST_CLICKED);
        onClicked();
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        setState(ST_SHOW_FAILURE);
        onShowFailure("show failure:" + error.getMessage() + "\n" + error.getAdLoadFailureInfo());
    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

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
    public void onDismiss() {
        setState(ST_CLOSED);
        onClosed();
    }

    /**
     * Called by the AdContainerView when the banner comes into view, not by the SDK.
     */
    @Override
    public void onDisplay() {
        setState(ST_SHOW_SUCCESS);
        onShowSuccess();
    }

    @Override
    public void releaseInternal() {
        // Destroying and clearing the view makes a later show fail with the not-ready message
        // until loadInternal runs again.
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        setState(ST_SHOWING);
        // Unlike the interstitial, there is no guard on the current state, so each call that
        // passes these checks adds a new wrapper.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            setState(ST_SHOW_FAILURE);
            onShowFailure("activity is finishing or destroyed");
            return;
        }
        if (container == null) {
            setState(ST_SHOW_FAILURE);
            onShowFailure("container is null");
            return;
        }
        if (bannerAd == null) {
            setState(ST_SHOW_FAILURE);
            onShowFailure("adapter<" + name + "," + type + "> has not ready");
            return;
        }
        try {
            // A view that has a parent cannot be added elsewhere, so the banner is detached from
            // any earlier wrapper before it is reused.
            ViewParent parent = bannerAd.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(bannerAd);
            }
            AdContainerView adContainerView = new AdContainerView(container.getContext());
            adContainerView.setCallback(this);
            DisplayMetrics metrics = container.getContext().getResources().getDisplayMetrics();
            // The format's height in dp is converted to pixels; for example 50 dp on a density-2
            // screen gives 100 px, and the width fills the parent.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, format.getSize().getHeight(), metrics);
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            adContainerView.addView(bannerAd, layoutParams);
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
            container.addView(adContainerView, layoutParams);
            // 移除之前的adView
            int childCount = container.getChildCount();
            for (int i = 0; i < childCount - 1; i++) {
                container.removeViewAt(0);
            }
        } catch (Exception e) {
            setState(ST_SHOW_FAILURE);
            onShowFailure(e.getMessage());
        }
    }
}
