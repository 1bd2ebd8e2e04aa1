// Stand-in for the Yahoo Ads SDK's native ad (SDK not served): loads through the ad cache and reports to its listener.
package ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Map;

import ads.component.AdContainer;
import ads.component.AdError;
import ads.component.YASLogger;
import app.video.tracking.AdRenderer;
import app.video.tracking.NativeAdRenderer;
import si.UnifiedAdManager;

public class NativeAdHolder {
    public static final YASLogger logger = new YASLogger(NativeAdHolder.class.getSimpleName());
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public interface Listener {
        void onLoaded(NativeAdHolder ad);

        void onLoadFailed(NativeAdHolder ad, AdError error);

        void onError(NativeAdHolder ad, AdError error);

        void onClicked(NativeAdHolder ad, AdRenderer component);

        void onAdLeftApplication(NativeAdHolder ad);

        void onEvent(NativeAdHolder ad, String source, String eventId, Map<String, Object> arguments);
    }

    /** What the ad's components report to; the tasks it posts read the holder's listener. */
    public static class ListenerAdapter implements NativeAdRenderer.Listener {
        public final NativeAdHolder holder;

        public ListenerAdapter(NativeAdHolder owner) {
            this.holder = owner;
        }
    }

    public final String placementId;
    public final WeakReference<Context> contextRef;
    public Listener listener;
    public final ListenerAdapter nativeAdListener = new ListenerAdapter(this);
    public AdContainer adContainer;
    public NativeAdRenderer nativeAd;
    public Runnable expirationRunnable;
    public boolean isLoading;
    public boolean isDestroyed;
    public boolean isExpired;

    public NativeAdHolder(Context context, String placementId, Listener listener) {
        this.contextRef = new WeakReference<>(context);
        this.placementId = placementId;
        this.listener = listener;
    }

    public boolean isLoaded() {
        return nativeAd != null;
    }

    /** Fetches ads for the placement into the cache, then takes one from it. */
    public void load() {
        isLoading = true;
        UnifiedAdManager.INSTANCE.fetchAds(contextRef.get(), placementId, new LoadCallbackPoster(this));
    }

}
