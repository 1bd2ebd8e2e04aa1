// Stand-in for the Yahoo Ads SDK's inline ad view (SDK not served): loads through the ad cache, shows the adapter's
// view and reports to its listener.
package app.inline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import ads.component.AdContainer;
import ads.component.AdError;
import ads.component.YASLogger;
import si.UnifiedAdManager;

public class InlineAdView extends FrameLayout {
    public static final YASLogger LOGGER = new YASLogger(InlineAdView.class.getSimpleName());
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final String ERROR_DOMAIN = InlineAdView.class.getName();

    public interface Listener {
        void onLoaded(InlineAdView adView);

        void onLoadFailed(InlineAdView adView, AdError error);

        void onError(InlineAdView adView, AdError error);

        void onClicked(InlineAdView adView);

        void onExpanded(InlineAdView adView);

        void onCollapsed(InlineAdView adView);

        void onResized(InlineAdView adView);

        void onAdLeftApplication(InlineAdView adView);
    }

    /** What the adapter reports to; the tasks it posts read the view's listener. */
    public static class AdapterListener implements InlineAdAdapter.Listener {
        public final InlineAdView adView;

        public AdapterListener(InlineAdView adView) {
            this.adView = adView;
        }
    }

    public final String placementId;
    public final WeakReference<Context> contextRef;
    public Listener listener;
    public final AdapterListener adapterListener = new AdapterListener(this);
    public final RefreshRunnable refresh;
    public AdContainer adContainer;
    public AdSize adSize;
    public View currentView;
    public boolean loading;
    public boolean clicked;
    public boolean destroyed;

    public InlineAdView(Context context, String placementId, Listener listener) {
        super(context);
        this.contextRef = new WeakReference<>(context);
        this.placementId = placementId;
        this.listener = listener;
        this.refresh = new RefreshRunnable(placementId);
    }

    public boolean isLoaded() {
        return adContainer != null;
    }

    public boolean isValid() {
        return Looper.myLooper() == Looper.getMainLooper() && !destroyed;
    }

    /** Fetches ads for the placement into the cache, then takes one from it. */
    public void load() {
        loading = true;
        UnifiedAdManager.INSTANCE.fetchAds(contextRef.get(), placementId, (kotlin.jvm.functions.Function1) new LoadResultPoster(this));
    }

    public void setCurrentView(View view) {
        removeAllViews();
        currentView = view;
    }

    public void start() {
        if (adContainer != null) {
            ((InlineAdAdapter) adContainer.adAdapter).start();
        }
    }

}
