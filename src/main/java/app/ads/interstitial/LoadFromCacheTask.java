/*
 * Finishes a cache load for an interstitial on the handler. If no error was passed in, it checks
 * the ad's state, takes a cached ad container for the placement, attaches the adapter listener and
 * starts the expiry timer. It then reports onLoaded or onLoadFailed to the ad's listener.
 */
package app.ads.interstitial;

import java.lang.ref.WeakReference;

import ads.component.AdError;

import si.UnifiedAdManager;

import task.SafeRunnable;

import yi.ThreadUtil;

public final class LoadFromCacheTask extends SafeRunnable {
    public final InterstitialAd ad;
    public final AdError error;

    public LoadFromCacheTask(InterstitialAd ad, AdError error) {
        this.ad = ad;
        this.error = error;
    }

    @Override
    public final void runSafely() {
        this.ad.loading = false;
        AdError loadError = this.error;
        // An error passed in skips every check and goes straight to onLoadFailed.
        if (loadError == null) {
            // The checks run in order and the first failure wins: a destroyed ad whose context is
            // also gone reports "Ad context is null".
            if (this.ad.contextRef.get() == null) {
                loadError = new AdError(InterstitialAd.ERROR_DOMAIN, "Ad context is null", -1);
            } else if (!ThreadUtil.isUiThread()) {
                loadError = new AdError(InterstitialAd.ERROR_DOMAIN, "loadFromCache must be called on the UI thread", -1);
            } else if (this.ad.destroyed) {
                loadError = new AdError(InterstitialAd.ERROR_DOMAIN, "loadFromCache cannot be called after destroy", -1);
            } else if (this.ad.isLoaded()) {
                loadError = new AdError(InterstitialAd.ERROR_DOMAIN, "Ad already loaded", -1);
            } else if (this.ad.loading) {
                loadError = new AdError(InterstitialAd.ERROR_DOMAIN, "Ad load in progress", -1);
            } else {
                this.ad.adContainer = UnifiedAdManager.pollAd(this.ad.placementId);
                if (this.ad.adContainer == null) {
                    loadError = new AdError(InterstitialAd.ERROR_DOMAIN, "No ad found in cache", -1);
                } else {
                    // The container gets a weak reference, so this owner link alone does not keep
                    // the ad alive.
                    this.ad.adContainer.setOwner(new WeakReference<>(this.ad));
                    // Only an InterstitialAdapter is kept. Any other adapter drops the
                    // container and fails the load.
                    if (this.ad.adContainer.adAdapter instanceof InterstitialAdapter) {
                        ((InterstitialAdapter) this.ad.adContainer.adAdapter).setListener(this.ad.adapterListener);
                        long expiryTime = this.ad.adContainer.expiry;
                        // An expiry of 0 starts no timer.
                        if (expiryTime != 0) {
                            InterstitialAd.handler.post(new ExpirationTimer(this.ad, expiryTime));
                        }
                    } else {
                        this.ad.adContainer = null;
                        loadError = new AdError(InterstitialAd.ERROR_DOMAIN, "Adapter for ad is not an InterstitialAdAdapter", -1);
                    }
                }
            }
        }
        InterstitialAd.Listener adListener = this.ad.listener;
        // With no listener set, the result is dropped silently, whether success or failure.
        if (adListener != null) {
            if (loadError != null) {
                adListener.onLoadFailed(this.ad, loadError);
            } else {
                adListener.onLoaded(this.ad);
            }
        }
    }
}
