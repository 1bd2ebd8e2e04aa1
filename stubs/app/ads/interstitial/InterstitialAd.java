// Stand-in for the Yahoo Ads SDK's interstitial ad (SDK not served): loads through the ad cache, shows through its
// adapter and reports to its listener.
package app.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Map;

import ads.component.AdContainer;
import ads.component.AdError;
import ads.component.YASLogger;
import si.UnifiedAdManager;

public class InterstitialAd {
    public static final YASLogger logger = new YASLogger(InterstitialAd.class.getSimpleName());
    public static final YASLogger LOG = logger;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final String ERROR_DOMAIN = InterstitialAd.class.getName();

    public interface Listener {
        void onLoaded(InterstitialAd ad);

        void onLoadFailed(InterstitialAd ad, AdError error);

        void onError(InterstitialAd ad, AdError error);

        void onClosed(InterstitialAd ad);

        void onAdLeftApplication(InterstitialAd ad);

        void onClicked(InterstitialAd ad);

        void onEvent(InterstitialAd ad, String source, String eventId, Map<String, Object> arguments);
    }

    /** What the adapter reports to; the tasks it posts read the ad's listener. */
    public static class AdEventListener implements InterstitialAdapter.Listener {
        public final InterstitialAd interstitialAd;

        public AdEventListener(InterstitialAd interstitialAd) {
            this.interstitialAd = interstitialAd;
        }
    }

    /** Also tells the ad's listener of clicks, on the main looper. */
    public static class AdapterListener extends AdEventListener {
        public AdapterListener(InterstitialAd interstitialAd) {
            super(interstitialAd);
        }

        public void onClicked() {
            handler.post(() -> {
                if (interstitialAd.listener != null) {
                    interstitialAd.listener.onClicked(interstitialAd);
                }
            });
        }
    }

    public final String placementId;
    public final WeakReference<Context> contextRef;
    public Listener listener;
    public final AdEventListener adapterListener = new AdapterListener(this);
    public AdContainer adContainer;
    public Runnable expirationRunnable;
    public boolean loading;
    public boolean shown;
    public boolean expired;
    public boolean destroyed;

    public InterstitialAd(Context context, String placementId, Listener listener) {
        this.contextRef = new WeakReference<>(context);
        this.placementId = placementId;
        this.listener = listener;
    }

    public boolean isLoaded() {
        return adContainer != null;
    }

    /** Fetches ads for the placement into the cache, then takes one from it. */
    public void load() {
        loading = true;
        UnifiedAdManager.INSTANCE.fetchAds(contextRef.get(), placementId, new LoadResultCallback(this));
    }

    public void clearState() {
        if (adContainer != null) {
            ((InterstitialAdapter) adContainer.adAdapter).release();
            adContainer = null;
        }
        if (expirationRunnable != null) {
            handler.removeCallbacks(expirationRunnable);
            expirationRunnable = null;
        }
        shown = false;
    }

}
