/*
 * Maps Consumer.accept to one fixed SDK action per kind, with no target: each action works only on
 * the argument passed in. The class publishes one shared static instance per kind, and since the
 * only field is final these constants can be reused by any number of callers. Actions include
 * teardown or release calls on ad objects, registering a module's bindings in a DiRegistry,
 * running a Runnable, and one-shot notifications or view changes in the browser and rich media
 * code. An argument of the wrong type for the kind fails at the cast with ClassCastException.
 */
package callbacks;

import android.webkit.CookieSyncManager;
import android.widget.ProgressBar;

import com.smaato.sdk.banner.csm.SMABannerNetworkEvent;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.ad.DiAdLayer;
import com.smaato.sdk.core.ad.RewardedAdPresenter;
import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.browser.BrowserPresenter;
import com.smaato.sdk.core.config.DiConfiguration;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.network.DiNetworkLayer;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.image.ad.ImageAdInteractor;
import com.smaato.sdk.interstitial.csm.SMAInterstitialNetworkEvent;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.DiRewardedAds;
import com.smaato.sdk.rewarded.csm.SMARewardedNetworkEvent;
import com.smaato.sdk.rewarded.framework.RewardedAdModuleInterface;
import com.smaato.sdk.richmedia.ad.RichMediaAdInteractor;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.framework.VideoModuleInterface;

public final class EventConsumer implements Consumer {
    /**
     * Constants take kinds 0 to 29 in order with no gaps. The last, kind 29, has no case of its
     * own and is served by default, as would any kind outside 0 to 28 passed to the public
     * constructor.
     */
    public static final EventConsumer bannerEventDestroyer = new EventConsumer(0);
    public static final EventConsumer bannerLoaderDestroyer = new EventConsumer(1);
    public static final EventConsumer bannerLoaderGrid = new EventConsumer(2);
    public static final EventConsumer adLayerSetup = new EventConsumer(3);
    public static final EventConsumer browserCloser = new EventConsumer(4);
    public static final EventConsumer cookieSyncStopper = new EventConsumer(5);
    public static final EventConsumer browserProgressHider = new EventConsumer(6);
    public static final EventConsumer browserResumer = new EventConsumer(7);
    public static final EventConsumer cookieSyncStarter = new EventConsumer(8);
    public static final EventConsumer browserReloader = new EventConsumer(9);
    public static final EventConsumer configurationSetup = new EventConsumer(10);
    public static final EventConsumer networkLayerSetup = new EventConsumer(11);
    public static final EventConsumer webViewLayerSetup = new EventConsumer(12);
    public static final EventConsumer imageImpressionNotifier = new EventConsumer(13);
    public static final EventConsumer interstitialEventDestroyer = new EventConsumer(14);
    public static final EventConsumer nativeModuleSetup = new EventConsumer(15);
    public static final EventConsumer rewardedAdsSetup = new EventConsumer(16);
    public static final EventConsumer rewardedEventDestroyer = new EventConsumer(17);
    public static final EventConsumer rewardedModuleSetup = new EventConsumer(18);
    public static final EventConsumer presenterReleaser = new EventConsumer(19);
    public static final EventConsumer bannerAdClosedNotifier = new EventConsumer(20);
    public static final EventConsumer progressIndicatorHider = new EventConsumer(21);
    /**
     * This constant and the next map to separate kinds whose cases do the same thing: run the
     * argument as a Runnable on the calling thread.
     */
    public static final EventConsumer runnableRunnerFirst = new EventConsumer(22);
    public static final EventConsumer runnableRunnerSecond = new EventConsumer(23);
    public static final EventConsumer richMediaImpressionNotifier = new EventConsumer(24);
    public static final EventConsumer visibilityParamsChecker = new EventConsumer(25);
    public static final EventConsumer originalOrientationRestorer = new EventConsumer(26);
    public static final EventConsumer mraidStateRefresher = new EventConsumer(27);
    public static final EventConsumer jsPromptViolationNotifier = new EventConsumer(28);
    public static final EventConsumer videoModuleSetup = new EventConsumer(29);
    /**
     * Only state of an instance; it decides which branch of accept runs and never changes after
     * construction.
     */
    public final int kind;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object argument) {
        switch (this.kind) {
            case 0:
                ((SMABannerNetworkEvent)argument).onDestroy();
                return;
            case 1:
                ((BannerViewLoader)argument).destroy();
                return;
            // Cases 1 and 2 both involve BannerViewLoader but take different arguments. Kind 1
            // expects the loader itself, and kind 2 expects a BannerView that is passed to the
            // static clearView.
            case 2:
                BannerViewLoader.clearView((BannerView) argument);
                return;
            // Registration kinds 3, 10, 11, 12, 15, 16 and 18 each add one module's bindings to
            // the DiRegistry argument. They hold no target, unlike CallbackConsumer's registration
            // kinds, which pass their stored module interface along.
            case 3:
                DiAdLayer.register((DiRegistry) argument);
                return;
            case 4:
                ((BrowserView)argument).closeBrowser();
                return;
            case 5:
                ((CookieSyncManager)argument).stopSync();
                return;
            case 6:
                SmaatoSdkBrowserActivity.hideProgressBar((ProgressBar) argument);
                return;
            case 7:
                BrowserPresenter browserToResume = (BrowserPresenter)argument;
                // The field is passed to requireNonNull before onResume is called on it. Case 8
                // uses the sibling field cookieSync with no such check.
                Objects.requireNonNull(browserToResume.model.webView);
                browserToResume.model.webView.onResume();
                return;
            case 8:
                ((BrowserPresenter)argument).model.cookieSync.startSync();
                return;
            // Follows the same pattern as case 7: the web view is passed to requireNonNull before
            // reload is called on it.
            case 9:
                BrowserPresenter browserToReload = (BrowserPresenter)argument;
                Objects.requireNonNull(browserToReload.model.webView);
                browserToReload.model.webView.reload();
                return;
            case 10:
                DiConfiguration.register((DiRegistry) argument);
                return;
            case 11:
                DiNetworkLayer.register((DiRegistry) argument);
                return;
            case 12:
                DiWebViewLayer.register((DiRegistry) argument);
                return;
            case 13:
                ((ImageAdInteractor.Callback)argument).onImpressionTriggered();
                return;
            case 14:
                ((SMAInterstitialNetworkEvent)argument).onDestroy();
                return;
            case 15:
                NativeModuleInterface.register((DiRegistry) argument);
                return;
            case 16:
                DiRewardedAds.register((DiRegistry) argument);
                return;
            case 17:
                ((SMARewardedNetworkEvent)argument).onDestroy();
                return;
            case 18:
                RewardedAdModuleInterface.register((DiRegistry) argument);
                return;
            case 19:
                ((RewardedAdPresenter)argument).release();
                return;
            case 20:
                ((BannerAdPresenter.Listener)argument).onAdClosed();
                return;
            // Uses the show method with false rather than a separate hide call.
            case 21:
                ((RichMediaAdContentView)argument).showProgressIndicator(false);
                return;
            case 22:
                ((Runnable)argument).run();
                return;
            case 23:
                ((Runnable)argument).run();
                return;
            case 24:
                ((RichMediaAdInteractor.Callback)argument).onImpressionTriggered();
                return;
            case 25:
                ((MraidInteractor.Callback)argument).processVisibilityParamsCheck();
                return;
            case 26:
                ((MraidInteractor.Callback)argument).processRestoreOriginalOrientation();
                return;
            case 27:
                MraidInteractor.notifyResize((MraidInteractor.Callback)argument);
                return;
            // Reports a fixed violation type with an empty second argument, so nothing from the
            // caller reaches onAdViolation except the callback itself.
            case 28:
                RichMediaWebView.Callback callback = (RichMediaWebView.Callback)argument;
                callback.onAdViolation("JS_PROMPT_DIALOG", "");
                return;
            // Reached by kind 29 and by every kind outside 0 to 28; the argument must be a
            // DiRegistry.
            default:
                VideoModuleInterface.D((DiRegistry) argument);
                return;
        }
    }

    /**
     * Public, so extra instances can be made, though the static constants already cover kinds 0 to
     * 29.
     */
    public EventConsumer(int kind) {
        this.kind = kind;
    }
}
