/*
 * Kind-indexed Consumer dispatcher: thirty public constants fix kinds 0 to 29, and accept casts
 * its argument to the type that kind needs and fires one event or helper call. The branches cover
 * banner click, TTL expiry, load and impression, browser render loss, back navigation, cookie sync
 * start, web view destruction, DI registrations, visibility and timer callbacks, MRAID visibility,
 * hide and unload, and VAST close and click. Only the final kind is stored, so the shared
 * instances carry no mutable state.
 */
package app.banner.bridge;

import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.tracker.VisibilityTrackerListener;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.memory.DiLeakProtection;
import com.smaato.sdk.core.util.notifier.Timer;
import com.smaato.sdk.core.webview.WebViewHelperUtil;
import com.smaato.sdk.image.ad.ImageAdInteractor;
import com.smaato.sdk.image.ui.StaticImageAdContentView;
import com.smaato.sdk.richmedia.ad.tracker.RichMediaVisibilityTracker;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.player.DiPlayerLayer;
import com.smaato.sdk.video.vast.player.VastVideoPlayer;

public final class ViewEventConsumer implements Consumer {
    /**
     * One constant uses each kind from 0 to 29, and the constants are listed out of numeric order.
     */
    public static final ViewEventConsumer BANNER_LOADED = new ViewEventConsumer(2);
    public static final ViewEventConsumer RICH_MEDIA_BEFORE_UNLOAD = new ViewEventConsumer(25);
    public static final ViewEventConsumer RICH_MEDIA_TRACKING_START = new ViewEventConsumer(18);
    public static final ViewEventConsumer INTERSTITIAL_RELEASE = new ViewEventConsumer(17);
    public static final ViewEventConsumer COOKIE_SYNC_START = new ViewEventConsumer(5);
    public static final ViewEventConsumer TIMER_TICK = new ViewEventConsumer(13);
    public static final ViewEventConsumer VIDEO_MODULE_START = new ViewEventConsumer(26);
    public static final ViewEventConsumer VISIBILITY_HAPPENED = new ViewEventConsumer(10);
    public static final ViewEventConsumer MRAID_VISIBILITY_RECHECK = new ViewEventConsumer(22);
    public static final ViewEventConsumer TIMER_PASSED = new ViewEventConsumer(12);
    public static final ViewEventConsumer BANNER_TTL_EXPIRED = new ViewEventConsumer(1);
    public static final ViewEventConsumer MRAID_INTERACTOR_RESET = new ViewEventConsumer(24);
    public static final ViewEventConsumer WEBVIEW_DESTROY = new ViewEventConsumer(6);
    public static final ViewEventConsumer BROWSER_RENDER_GONE = new ViewEventConsumer(4);
    public static final ViewEventConsumer BROWSER_GO_BACK = new ViewEventConsumer(7);
    public static final ViewEventConsumer BANNER_CLICKED = new ViewEventConsumer(0);
    public static final ViewEventConsumer BANNER_IMPRESSION = new ViewEventConsumer(3);
    public static final ViewEventConsumer LEAK_PROTECTION_INIT = new ViewEventConsumer(11);
    public static final ViewEventConsumer VAST_AD_CLICK_DEFAULT = new ViewEventConsumer(29);
    public static final ViewEventConsumer HIDE_IMAGE_PROGRESS = new ViewEventConsumer(14);
    public static final ViewEventConsumer MRAID_VISIBILITY_CHECK = new ViewEventConsumer(21);
    public static final ViewEventConsumer RICH_MEDIA_VISIBLE = new ViewEventConsumer(20);
    public static final ViewEventConsumer MRAID_HIDE = new ViewEventConsumer(23);
    public static final ViewEventConsumer VIEWABILITY_INIT = new ViewEventConsumer(9);
    public static final ViewEventConsumer RUN_TASK = new ViewEventConsumer(16);
    public static final ViewEventConsumer VAST_CLOSE = new ViewEventConsumer(28);
    public static final ViewEventConsumer IMAGE_IMPRESSION = new ViewEventConsumer(15);
    public static final ViewEventConsumer RUN_DEFERRED = new ViewEventConsumer(19);
    public static final ViewEventConsumer PLAYER_LAYER_START = new ViewEventConsumer(27);
    public static final ViewEventConsumer LOCATION_INIT = new ViewEventConsumer(8);
    /**
     * Selects the branch in accept; any value other than 0 to 28 goes to the default, which calls
     * onAdClick on a VAST listener.
     */
    public final int kind;

    public ViewEventConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // An argument of the wrong type throws ClassCastException; a null argument passes the cast
        // and throws NullPointerException in branches that call a method on it.
        switch (this.kind) {
            case 0:
                ((BannerView) obj).onAdClicked();
                return;
            case 1:
                ((BannerView) obj).onTTLExpired();
                return;
            case 2:
                ((BannerView) obj).onAdLoaded();
                return;
            case 3:
                ((BannerView) obj).onAdImpression();
                return;
            case 4:
                ((BrowserModel.Callback) obj).onRenderProcessGone();
                return;
            case 5:
                ((CookieSyncManager) obj).startSync();
                return;
            case 6:
                // Kind 6 routes the WebView through WebViewHelperUtil instead of calling destroy
                // on it directly.
                WebViewHelperUtil.resetAndDestroyWebViewSafely((WebView) obj);
                return;
            case 7:
                // model.webView passes through Objects.requireNonNull before goBack, so goBack is never
                // invoked through a null reference here.
                Objects.requireNonNull(((com.smaato.sdk.core.browser.BrowserPresenter) obj).model.webView).goBack();
                return;
            case 8:
                // Kinds 8, 9, 11, 26 and 27 take a DiRegistry and hand it to a static registration
                // helper.
                DiLocationAware.register((DiRegistry) obj);
                return;
            case 9:
                OMViewabilityPlugin.register((DiRegistry) obj);
                return;
            case 10:
                ((VisibilityTrackerListener) obj).onVisibilityHappen();
                return;
            case 11:
                DiLeakProtection.register((DiRegistry) obj);
                return;
            case 12:
                ((Timer.Listener) obj).onTimePassed();
                return;
            case 13:
                ((Timer.Listener) obj).onTimePassed();
                return;
            case 14:
                ((StaticImageAdContentView) obj).showProgressIndicator(false);
                return;
            case 15:
                ((ImageAdInteractor.Callback) obj).onImpressionTriggered();
                return;
            case 16:
                ((Runnable) obj).run();
                return;
            case 17:
                ((InterstitialAdPresenter) obj).release();
                return;
            case 18:
                ((RichMediaVisibilityTracker) obj).requestStartTracking();
                return;
            case 19:
                ((Runnable) obj).run();
                return;
            case 20:
                ((com.smaato.sdk.richmedia.ad.tracker.VisibilityTrackerListener) obj).onVisibilityHappen();
                return;
            case 21:
                ((MraidInteractor.Callback) obj).processVisibilityParamsCheck();
                return;
            case 22:
                ((MraidInteractor.Callback) obj).processVisibilityParamsCheck();
                return;
            case 23:
                ((MraidInteractor.Callback) obj).processHide();
                return;
            case 24:
                // Kind 24 passes the Callback to the static MraidInteractor.notifyUnload, while
                // kind 23 calls processHide on the Callback directly.
                MraidInteractor.notifyUnload((MraidInteractor.Callback) obj);
                return;
            case 25:
                {
                    RichMediaWebView.Callback callback = (RichMediaWebView.Callback) obj;
                    // Kind 25 uses the same call shape as ViewActionConsumer kind 28 but with its
                    // own fixed label.
                    callback.onAdViolation("JS_ON_BEFORE_UNLOAD_DIALOG", "");
                    return;
                }
            case 26:
                VideoModuleInterface.W((DiRegistry) obj);
                return;
            case 27:
                DiPlayerLayer.e((DiRegistry) obj);
                return;
            case 28:
                ((VastVideoPlayer.EventListener) obj).onClose();
                return;
            default:
                ((VastVideoPlayer.EventListener) obj).onAdClick();
                return;
        }
    }
}
