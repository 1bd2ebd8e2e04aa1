/*
 * Folds thirty small actions into one Consumer type. Each shared constant fixes an action number,
 * and accept switches on that number to cast its argument and make one call with it. Some actions
 * pass a DiRegistry to a module's static method. The rest call a release, notify, tracking or view
 * method on the argument itself. The only state is the final action number set in the constructor,
 * so one constant does the same thing on every call. Callers must pass an object of the type the
 * chosen action casts to, or the cast throws ClassCastException.
 */
package app.factory;

import android.content.ClipData;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.widget.ImageButton;

import com.smaato.sdk.banner.framework.BannerModuleInterface;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.csm.CsmAdInteractor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.injections.CoreLightModuleInterface;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.resourceloader.DiResourceLoaderLayer;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.OneTimeAction;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.iahb.IahbModuleInterface;
import com.smaato.sdk.interstitial.csm.SMAInterstitialNetworkEvent;
import com.smaato.sdk.richmedia.ad.RichMediaAdInteractor;
import com.smaato.sdk.richmedia.ad.tracker.RichMediaVisibilityTracker;
import com.smaato.sdk.richmedia.framework.RichMediaModuleInterface;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

/**
 * Consumer whose instances each perform one SDK action on the given object, chosen by index.
 */
public final class ActionConsumer implements Consumer {
    /**
     * Each constant's number must match its case in accept. Numbers 0 through 29 are each used
     * once, and 29 has no case of its own, so it falls to default.
     */
    public static final ActionConsumer bannerRegistrar = new ActionConsumer(0);
    public static final ActionConsumer adPresenterReleaser = new ActionConsumer(1);
    public static final ActionConsumer interstitialReleaser = new ActionConsumer(2);
    public static final ActionConsumer cookieSyncer = new ActionConsumer(3);
    public static final ActionConsumer browserClearer = new ActionConsumer(4);
    public static final ActionConsumer linkCopier = new ActionConsumer(5);
    public static final ActionConsumer forwardNavigator = new ActionConsumer(6);
    public static final ActionConsumer impressionNotifier = new ActionConsumer(7);
    public static final ActionConsumer dnsRegistrar = new ActionConsumer(8);
    public static final ActionConsumer coreLightRegistrar = new ActionConsumer(9);
    public static final ActionConsumer resourceLoaderRegistrar = new ActionConsumer(10);
    public static final ActionConsumer oneTimeRunner = new ActionConsumer(11);
    public static final ActionConsumer violationRegistrar = new ActionConsumer(12);
    public static final ActionConsumer iahbRegistrar = new ActionConsumer(13);
    public static final ActionConsumer closeClickNotifier = new ActionConsumer(14);
    public static final ActionConsumer buttonShower = new ActionConsumer(15);
    public static final ActionConsumer adShower = new ActionConsumer(16);
    public static final ActionConsumer loadedTracker = new ActionConsumer(17);
    public static final ActionConsumer trackingStarter = new ActionConsumer(18);
    public static final ActionConsumer runnableRunner = new ActionConsumer(19);
    public static final ActionConsumer progressHider = new ActionConsumer(20);
    public static final ActionConsumer richImpressionNotifier = new ActionConsumer(21);
    public static final ActionConsumer richMediaRegistrar = new ActionConsumer(22);
    public static final ActionConsumer loadCompletedNotifier = new ActionConsumer(23);
    public static final ActionConsumer visibilityChecker = new ActionConsumer(24);
    public static final ActionConsumer collapseNotifier = new ActionConsumer(25);
    public static final ActionConsumer whateverConsumer = new ActionConsumer(26);
    public static final ActionConsumer renderGoneNotifier = new ActionConsumer(27);
    public static final ActionConsumer alertViolationReporter = new ActionConsumer(28);
    public static final ActionConsumer defaultRunner = new ActionConsumer(29);

    /**
     * Picks the branch of accept; it is final, so an instance never changes what it does.
     */
    public final int action;

    /**
     * Any int is accepted. A number with no matching case, negative or above 28, runs the default
     * branch and so needs a Runnable.
     */
    public ActionConsumer(int action) {
        this.action = action;
    }

    /**
     * Returns nothing and keeps no result; the only effect is what the chosen call does to obj or
     * to the registry it is handed.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            // Cases 0, 8, 9, 10, 12, 13 and 22 pass obj as a DiRegistry to a module's static
            // method instead of calling a method on obj itself.
            case 0:
                BannerModuleInterface.register((DiRegistry) obj);
                break;
            // Cases 1 and 2 do the same thing: both cast to AdPresenter and call release, so
            // interstitialReleaser accepts any AdPresenter, not only an interstitial one.
            case 1:
                ((AdPresenter) obj).release();
                break;
            case 2:
                ((AdPresenter) obj).release();
                break;
            case 3:
                ((CookieSyncManager) obj).sync();
                break;
            // Drops the presenter's reference to its view by writing null straight into the field;
            // no method on the presenter runs.
            case 4:
                ((com.smaato.sdk.core.browser.BrowserPresenter) obj).view = null;
                break;
            case 5:
                // Casts to BrowserPresenter and reads its model and clipboard.
                com.smaato.sdk.core.browser.BrowserPresenter browser = (com.smaato.sdk.core.browser.BrowserPresenter) obj;
                BrowserModel browserModel = browser.model;
                // This check only logs under LogDomain.BROWSER. It does not return, so the copy
                // below still runs with whatever url holds.
                if (browserModel.url == null) {
                    browserModel.logger.error(LogDomain.BROWSER, "Internal error: loadUrl() was not called");
                }
                // The clip gets a null label, and its text is browserModel.url.
                ClipData newPlainText = ClipData.newPlainText(null, browserModel.url);
                // Replaces whatever the clipboard held as its primary clip; the debug log runs
                // only after setPrimaryClip returns.
                browser.clipboard.setPrimaryClip(newPlainText);
                browser.logger.debug(LogDomain.BROWSER, "Link copied");
                break;
            // Goes forward in the WebView held by the presenter's model, after that webView has
            // passed Objects.requireNonNull.
            case 6:
                Objects.requireNonNull(((com.smaato.sdk.core.browser.BrowserPresenter) obj).model.webView).goForward();
                break;
            case 7:
                ((CsmAdInteractor.Callback) obj).onImpressionTriggered();
                break;
            case 8:
                DiDns.register((DiRegistry) obj);
                break;
            case 9:
                CoreLightModuleInterface.register((DiRegistry) obj);
                break;
            case 10:
                DiResourceLoaderLayer.register((DiRegistry) obj);
                break;
            case 11:
                ((OneTimeAction.Listener) obj).doAction();
                break;
            case 12:
                DiAdQualityViolationReporterLayer.register((DiRegistry) obj);
                break;
            case 13:
                IahbModuleInterface.register((DiRegistry) obj);
                break;
            case 14:
                ((InterstitialAdPresenter) obj).onCloseClicked();
                break;
            // Only shows the button; no branch in this switch hides it.
            case 15:
                ImageButton imageButton = (ImageButton) obj;
                imageButton.setVisibility(View.VISIBLE);
                break;
            case 16:
                ((SMAInterstitialNetworkEvent) obj).showAd();
                break;
            case 17:
                ((ViewabilityTracker) obj).trackLoaded();
                break;
            case 18:
                ((RichMediaVisibilityTracker) obj).requestStartTracking();
                break;
            case 19:
                ((Runnable) obj).run();
                break;
            // Passes false, so this branch hides the progress indicator even though the method is
            // named showProgressIndicator.
            case 20:
                ((RichMediaAdContentView) obj).showProgressIndicator(false);
                break;
            case 21:
                ((RichMediaAdInteractor.Callback) obj).onImpressionTriggered();
                break;
            case 22:
                // Hands the registry to RichMediaModuleInterface.r, while the other registry cases
                // call a method named register.
                RichMediaModuleInterface.r((DiRegistry) obj);
                break;
            case 23:
                ((MraidInteractor.Callback) obj).processLoadCompleted();
                break;
            case 24:
                ((MraidInteractor.Callback) obj).processVisibilityParamsCheck();
                break;
            case 25:
                ((MraidInteractor.Callback) obj).processCollapse();
                break;
            // Calls the given Consumer with the single Whatever.INSTANCE value, not with any data
            // from this class.
            case 26:
                ((Consumer) obj).accept(Whatever.INSTANCE);
                break;
            case 27:
                ((RichMediaWebView.Callback) obj).onRenderProcessGone();
                break;
            // Reports an ad violation with the fixed tag JS_ALERT_DIALOG and an empty second
            // argument.
            case 28:
                RichMediaWebView.Callback callback = (RichMediaWebView.Callback) obj;
                callback.onAdViolation("JS_ALERT_DIALOG", "");
                break;
            // Reached by defaultRunner (29) and by any number above 28 or below 0. It does the
            // same as case 19, so obj must be a Runnable.
            default:
                ((Runnable) obj).run();
                break;
        }
    }
}
