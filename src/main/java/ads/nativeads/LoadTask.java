/*
 * Finishes a native ad load on the handler. It clears the holder's loading flag, then either
 * passes on a given error or, when there is none, takes the next ad for the placement from the
 * cache, binds it to the holder and starts its expiry timer. At most one of onLoaded or
 * onLoadFailed reaches the listener, and only if one is set.
 */
package ads.nativeads;

import java.lang.ref.WeakReference;

import ads.component.AdContainer;
import ads.component.AdAdapter;
import ads.component.AdError;
import app.video.tracking.DefaultNativeAdRenderer;
import app.video.tracking.NativeAdRenderer;
import si.UnifiedAdManager;
import task.SafeRunnable;
import yi.ThreadUtil;

public final class LoadTask extends SafeRunnable {
    public final NativeAdHolder nativeAdHolder;
    public final AdError error;

    public LoadTask(NativeAdHolder nativeAdHolder, AdError error) {
        this.nativeAdHolder = nativeAdHolder;
        this.error = error;
    }

    @Override
    public final void runSafely() {
        NativeAdHolder nativeAdHolder = this.nativeAdHolder;
        nativeAdHolder.isLoading = false;
        AdError loadError = this.error;
        // Without an incoming error, take the loaded ad from the cache
        if (loadError == null) {
            // The holder keeps its context through a weak reference; once that has been collected,
            // no ad is taken.
            if (nativeAdHolder.contextRef.get() == null) {
                loadError = new AdError("e", "Ad context is null", -1);
            } else if (!ThreadUtil.isUiThread()) {
                loadError = new AdError("e", "loadFromCache must be called on the UI thread", -1);
            } else if (nativeAdHolder.isLoaded()) {
                loadError = new AdError("e", "Ad already loaded", -1);
            } else if (nativeAdHolder.isLoading) {
                loadError = new AdError("e", "Ad load in progress", -1);
            } else {
                // The result is stored even when it is null, so a cache miss leaves adContainer
                // empty before the error is set.
                AdContainer adContainer = UnifiedAdManager.pollAd(nativeAdHolder.placementId);
                nativeAdHolder.adContainer = adContainer;
                if (adContainer == null) {
                    loadError = new AdError("e", "No ad found in cache", -1);
                } else {
                    // The container gets only a weak back-reference, so it does not keep the
                    // holder reachable.
                    adContainer.setOwner(new WeakReference<>(nativeAdHolder));
                    AdAdapter adapter = nativeAdHolder.adContainer.adAdapter;
                    if (adapter instanceof NativeAdAdapter) {
                        NativeAdRenderer nativeAd = nativeAdHolder.nativeAd = ((NativeAdAdapter) adapter).getNativeAd();
                        NativeAdRenderer.Listener nativeAdListener = nativeAdHolder.nativeAdListener;
                        ((DefaultNativeAdRenderer) nativeAd).listener = nativeAdListener;
                        long expirationTime = nativeAdHolder.adContainer.expiry;
                        // An expiry of 0 means no timer is posted. The timer is posted rather than
                        // run, so it starts after this task finishes.
                        if (expirationTime != 0L) {
                            NativeAdHolder.handler.post(new ExpirationTimer(nativeAdHolder, expirationTime));
                        }
                        loadError = null;
                    } else {
                        // A container whose adapter is not native is dropped, leaving adContainer
                        // null just as on a cache miss.
                        nativeAdHolder.adContainer = null;
                        loadError = new AdError("e", "Adapter for ad is not an NativeAdAdapter", -1);
                    }
                }
            }
        }
        NativeAdHolder holder = this.nativeAdHolder;
        NativeAdHolder.Listener listener = holder.listener;
        if (listener != null) {
            if (loadError != null) {
                listener.onLoadFailed(holder, loadError);
            } else {
                listener.onLoaded(holder);
            }
        }
    }
}
