// Stand-in for the Smaato SDK's BannerView (SDK not served): the banner frame; tells its EventListener of each ad event.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.core.ad.BannerAdPresenter;

public class BannerView extends FrameLayout {
    public EventListener eventListener;
    public BannerAdPresenter shownPresenter;

    public BannerView(Context context) {
        super(context);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void onAdLoaded() {
        if (eventListener != null) {
            notifyLoaded(this, eventListener);
        }
    }

    public void onAdClicked() {
        if (eventListener != null) {
            notifyClicked(this, eventListener);
        }
    }

    public void onAdImpression() {
        if (eventListener != null) {
            notifyImpression(this, eventListener);
        }
    }

    public void onTTLExpired() {
        if (eventListener != null) {
            eventListener.onAdTTLExpired(this);
        }
    }

    public void onAdFailedToLoad(BannerError error) {
        if (eventListener != null) {
            eventListener.onAdFailedToLoad(this, error);
        }
    }

    public static void notifyLoaded(BannerView view, EventListener listener) {
        listener.onAdLoaded(view);
    }

    public static void notifyClicked(BannerView view, EventListener listener) {
        listener.onAdClicked(view);
    }

    public static void notifyImpression(BannerView view, EventListener listener) {
        listener.onAdImpression(view);
    }

    public static void setAutoReloadInterval(AutoReloadInterval interval, BannerViewLoader loader) {
        loader.autoReloadInterval = interval;
    }

    public interface EventListener {
        void onAdLoaded(BannerView bannerView);

        void onAdFailedToLoad(BannerView bannerView, BannerError bannerError);

        void onAdImpression(BannerView bannerView);

        void onAdClicked(BannerView bannerView);

        void onAdTTLExpired(BannerView bannerView);
    }

    /** The shown ad's impression, as the view reports it. */
    public static void reportImpression(BannerView view) {
        view.onAdImpression();
    }

    /** The shown ad was clicked. */
    public static void reportClick(BannerView view) {
        view.onAdClicked();
    }
}
