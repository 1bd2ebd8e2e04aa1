// Stand-in for the Smaato SDK's BannerViewLoader (SDK not served): loads ads into one banner view, reloads, shows and releases presenters.
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.util.Pair;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BannerViewLoader {
    public final WeakReference<BannerView> bannerViewRef;
    public final List<LoadRequest> requests = new ArrayList<>();
    public AutoReloadInterval autoReloadInterval = AutoReloadInterval.DEFAULT;
    public boolean autoReloadEnabled = true;
    public boolean destroyed;
    public AdPresenter presenter;

    public BannerViewLoader(BannerView bannerView) {
        this.bannerViewRef = new WeakReference<>(bannerView);
    }

    public void loadAd(LoadRequest request) {
        if (!destroyed) {
            requests.add(request);
        }
    }

    public void disableAutoReload() {
        autoReloadEnabled = false;
    }

    public void destroy() {
        destroyed = true;
        releasePresenter(this);
    }

    /** Reload now with the last request. */
    public static void reload(BannerViewLoader loader) {
        if (!loader.requests.isEmpty()) {
            loader.loadAd(loader.requests.get(loader.requests.size() - 1));
        }
    }

    /** Auto-reload tick: reloads only while auto-reload is on. */
    public static void autoReload(BannerViewLoader loader) {
        if (loader.autoReloadEnabled && loader.autoReloadInterval != AutoReloadInterval.DISABLED) {
            reload(loader);
        }
    }

    /** The shown ad expired: it is released and the view told. */
    public static void expire(BannerViewLoader loader) {
        releasePresenter(loader);
        BannerView view = loader.bannerViewRef.get();
        if (view != null) {
            view.onTTLExpired();
        }
    }

    /** Releases the shown presenter. */
    public static void releasePresenter(BannerViewLoader loader) {
        if (loader.presenter != null) {
            loader.presenter.release();
            loader.presenter = null;
        }
    }

    public static Object createRequest(BannerViewLoader loader, Pair<String, String> ids) {
        return new LoadRequest(ids.first, ids.second);
    }

    public static Object currentPresenter(BannerViewLoader loader) {
        return loader.presenter;
    }

    /** A loaded presenter is shown and the view told. */
    public static void showPresenter(BannerViewLoader loader, AdPresenter presenter) {
        loader.presenter = presenter;
        BannerView view = loader.bannerViewRef.get();
        if (view != null) {
            view.onAdLoaded();
        }
    }

    /** A presenter that arrives after destroy is released at once. */
    public static void storePresenter(BannerViewLoader loader, AdPresenter presenter) {
        if (loader.destroyed) {
            presenter.release();
        } else {
            loader.presenter = presenter;
        }
    }

    public static void replacePresenter(BannerViewLoader loader, AdPresenter old, AdPresenter presenter) {
        old.release();
        loader.presenter = presenter;
    }

    public static void clearView(BannerView view) {
        view.removeAllViews();
    }

    public static void notifyLoadFailed(BannerError error, BannerView view) {
        view.onAdFailedToLoad(error);
    }

    public static void setShownPresenter(BannerAdPresenter presenter, BannerView view) {
        view.shownPresenter = presenter;
    }

    /** A load request: the publisher and the ad space. */
    public static final class LoadRequest {
        public final String publisherId;
        public final String adSpaceId;

        public LoadRequest(String publisherId, String adSpaceId) {
            this.publisherId = publisherId;
            this.adSpaceId = adSpaceId;
        }
    }

    /** A load callback bound to its loader. */
    public static final class LoadCallback {
        public final BannerViewLoader loader;

        public LoadCallback(BannerViewLoader loader) {
            this.loader = loader;
        }
    }
}
