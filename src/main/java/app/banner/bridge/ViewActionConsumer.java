/*
 * Kind-indexed Consumer dispatcher: thirty public constants each fix one kind from 0 to 29, and
 * accept casts the argument to the type that kind expects and makes one call. The branches cover
 * banner load failure, browser setup, pause and URL hand-off, DI registrations, lifecycle and
 * timer callbacks, hiding progress indicators, stopping viewability tracking, MRAID close
 * handling, web view destruction, and rich-media error or violation reports. Instances carry only
 * the final kind and no mutable state. Kinds 11 and 13, kinds 17 and 18, and kinds 12 and 29 run
 * identical code.
 */
package app.banner.bridge;

import android.widget.ProgressBar;

import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.ub.DiUnifiedBidding;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.core.util.notifier.Timer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.image.ui.StaticImageAdContentView;
import com.smaato.sdk.rewarded.repository.DiRewardedAdRepositoryLayer;
import com.smaato.sdk.richmedia.framework.OrientationChangeWatcher;
import com.smaato.sdk.richmedia.framework.RichMediaModuleInterface;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.ClosableView;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public final class ViewActionConsumer implements Consumer {
    /**
     * The kind numbers are not in declaration order; each value from 0 to 29 appears exactly once.
     */
    public static final ViewActionConsumer FUNCTION_UTILS_RUN = new ViewActionConsumer(8);
    public static final ViewActionConsumer BROWSER_URL_HANDLE = new ViewActionConsumer(4);
    public static final ViewActionConsumer BROWSER_LAYER_INIT = new ViewActionConsumer(1);
    public static final ViewActionConsumer BROWSER_PAUSE = new ViewActionConsumer(3);
    public static final ViewActionConsumer RICH_MEDIA_CLEAR_PROGRESS = new ViewActionConsumer(18);
    public static final ViewActionConsumer RICH_MEDIA_ERROR = new ViewActionConsumer(27);
    public static final ViewActionConsumer RICH_MEDIA_INIT = new ViewActionConsumer(20);
    public static final ViewActionConsumer IMAGE_HIDE_PROGRESS = new ViewActionConsumer(11);
    public static final ViewActionConsumer RUN_TASK_LAST = new ViewActionConsumer(29);
    public static final ViewActionConsumer RICH_MEDIA_DESTROY = new ViewActionConsumer(26);
    public static final ViewActionConsumer ORIENTATION_CHANGED = new ViewActionConsumer(19);
    public static final ViewActionConsumer MRAID_INTERACTOR_OPEN = new ViewActionConsumer(23);
    public static final ViewActionConsumer BROWSER_PROGRESS_INIT = new ViewActionConsumer(2);
    public static final ViewActionConsumer BANNER_LOAD_FAILED = new ViewActionConsumer(0);
    public static final ViewActionConsumer INTERSTITIAL_ERROR = new ViewActionConsumer(14);
    public static final ViewActionConsumer BIDDING_INIT = new ViewActionConsumer(7);
    public static final ViewActionConsumer VIEWABILITY_STOP = new ViewActionConsumer(15);
    public static final ViewActionConsumer RICH_MEDIA_HIDE_PROGRESS = new ViewActionConsumer(17);
    public static final ViewActionConsumer CLOSE_CLICKED = new ViewActionConsumer(25);
    public static final ViewActionConsumer WHATEVER_CONSUME = new ViewActionConsumer(24);
    public static final ViewActionConsumer REWARDED_REPOSITORY_INIT = new ViewActionConsumer(16);
    public static final ViewActionConsumer IMAGE_PROGRESS_CLEAR = new ViewActionConsumer(13);
    public static final ViewActionConsumer WEBVIEW_CLIENT_RENDER_GONE = new ViewActionConsumer(10);
    public static final ViewActionConsumer RUN_TASK = new ViewActionConsumer(12);
    public static final ViewActionConsumer RICH_MEDIA_CONFIRM_DIALOG = new ViewActionConsumer(28);
    public static final ViewActionConsumer LAST_ACTIVITY_STOPPED = new ViewActionConsumer(6);
    public static final ViewActionConsumer DATA_COLLECTOR_INIT = new ViewActionConsumer(5);
    public static final ViewActionConsumer RICH_MEDIA_START = new ViewActionConsumer(21);
    public static final ViewActionConsumer TIMER_EXPIRED = new ViewActionConsumer(9);
    public static final ViewActionConsumer MRAID_JS_BIND = new ViewActionConsumer(22);
    /**
     * Chooses the branch in accept; any value other than 0 to 28 runs the default branch.
     */
    public final int kind;

    public ViewActionConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // An argument of the wrong type throws ClassCastException at the cast; a null argument
        // passes the cast and throws NullPointerException in branches that call an instance method
        // on it.
        switch (this.kind) {
            case 0:
                ((BannerView) obj).onAdFailedToLoad(BannerError.AD_UNLOADED);
                return;
            case 1:
                // Kinds 1, 5, 7, 16, 20 and 21 each take a DiRegistry and pass it to a different
                // static registration helper.
                DiBrowserLayer.register((DiRegistry) obj);
                return;
            case 2:
                // Kind 2 forwards the ProgressBar to a static helper on SmaatoSdkBrowserActivity
                // instead of changing it here.
                SmaatoSdkBrowserActivity.showProgressBar((ProgressBar) obj);
                return;
            case 3:
                // model.webView is checked by Objects.requireNonNull before onPause, the same as
                // BROWSER_GO_BACK in ViewEventConsumer.
                Objects.requireNonNull(((com.smaato.sdk.core.browser.BrowserPresenter) obj).model.webView).onPause();
                return;
            case 4:
                {
                    com.smaato.sdk.core.browser.BrowserPresenter presenter = (com.smaato.sdk.core.browser.BrowserPresenter) obj;
                    // When presenter.view is null the whole branch is skipped: nothing is logged, no
                    // URL is handled and the browser is not closed.
                    if (presenter.view != null) {
                        BrowserModel browserModel = presenter.model;
                        if (browserModel.url == null) {
                            // Logging does not return, so execution continues to the second null
                            // check; for a null url the error line is the only effect of this
                            // branch.
                            browserModel.logger.error(LogDomain.BROWSER, "Internal error: loadUrl() was not called");
                        }
                        String url = browserModel.url;
                        if (url != null) {
                            // The URL is handed off before closeBrowser. Both calls happen only
                            // when browserModel.url holds a URL.
                            presenter.linkHandler.handleUrl(url);
                            presenter.view.closeBrowser();
                        }
                    }
                    return;
                }
            case 5:
                DiDataCollectorLayer.register((DiRegistry) obj);
                return;
            case 6:
                ((ProcessLifecycleOwner.Listener) obj).onLastActivityStopped();
                return;
            case 7:
                DiUnifiedBidding.register((DiRegistry) obj);
                return;
            case 8:
                // This branch does no cast, so no argument type raises ClassCastException here.
                FunctionUtils.ignore(obj);
                return;
            case 9:
                ((Timer.Listener) obj).onTimePassed();
                return;
            case 10:
                ((BaseWebViewClient.WebViewClientCallback) obj).onRenderProcessGone();
                return;
            case 11:
                ((StaticImageAdContentView) obj).showProgressIndicator(false);
                return;
            case 12:
                ((Runnable) obj).run();
                return;
            case 13:
                ((StaticImageAdContentView) obj).showProgressIndicator(false);
                return;
            case 14:
                ((InterstitialAdPresenter) obj).onError();
                return;
            case 15:
                ((ViewabilityTracker) obj).stopTracking();
                return;
            case 16:
                DiRewardedAdRepositoryLayer.register((DiRegistry) obj);
                return;
            case 17:
                ((RichMediaAdContentView) obj).showProgressIndicator(false);
                return;
            case 18:
                ((RichMediaAdContentView) obj).showProgressIndicator(false);
                return;
            case 19:
                ((OrientationChangeWatcher.Listener) obj).onOrientationChange();
                return;
            case 20:
                RichMediaModuleInterface.e((DiRegistry) obj);
                return;
            case 21:
                RichMediaModuleInterface.j((DiRegistry) obj);
                return;
            case 22:
                // Kinds 22 and 23 hand the argument to static MRAID helpers rather than calling
                // it: MraidJsMethods.close takes a BiConsumer and MraidInteractor.notifyClose
                // takes a Callback.
                MraidJsMethods.close((BiConsumer) obj);
                return;
            case 23:
                MraidInteractor.notifyClose((MraidInteractor.Callback) obj);
                return;
            case 24:
                ((Consumer) obj).accept(Whatever.INSTANCE);
                return;
            case 25:
                ((ClosableView.OnCloseClickListener) obj).onCloseClick();
                return;
            case 26:
                ((RichMediaWebView) obj).destroy();
                return;
            case 27:
                ((RichMediaWebView.Callback) obj).onError();
                return;
            case 28:
                {
                    RichMediaWebView.Callback callback = (RichMediaWebView.Callback) obj;
                    // Kind 28 reports a violation under the fixed label JS_CONFIRM_DIALOG;
                    // ViewEventConsumer kind 25 makes the same call with
                    // JS_ON_BEFORE_UNLOAD_DIALOG.
                    callback.onAdViolation("JS_CONFIRM_DIALOG", "");
                    return;
                }
            default:
                ((Runnable) obj).run();
                return;
        }
    }
}
