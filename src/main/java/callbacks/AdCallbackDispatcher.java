/*
 * Packs many one-argument callbacks into a single Consumer. The constructor fixes a target object
 * and an integer kind, and each accept call casts the target and the argument to the types that
 * kind expects. It then forwards them to one static helper, a listener method or a builder setter.
 * The casts are only checked when accept runs, so a kind that does not match the real types of
 * target or argument surfaces as a ClassCastException at call time. The object keeps no state
 * beyond its two final fields, so one instance can be passed to accept any number of times.
 */
package callbacks;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import com.smaato.sdk.banner.csm.BannerCsmAdPresenterImpl;
import com.smaato.sdk.banner.csm.BannerCsmNetworkListener;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.AdPresenterNameShaper;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.csm.CsmAdPresenter;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.injections.CoreModuleLoader;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.openmeasurement.ViewabilityPlugin;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenter;
import com.smaato.sdk.interstitial.csm.InterstitialCsmNetworkListener;
import com.smaato.sdk.nativead.NativeAdResponse;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;
import com.smaato.sdk.rewarded.csm.RewardedCsmAdPresenter;
import com.smaato.sdk.rewarded.csm.RewardedCsmAdPresenterImpl;
import com.smaato.sdk.rewarded.csm.RewardedCsmNetworkListener;
import com.smaato.sdk.richmedia.ad.InterstitialRichMediaAttachListener;
import com.smaato.sdk.richmedia.ad.tracker.RichMediaVisibilityTracker;
import com.smaato.sdk.richmedia.mraid.ScheduledAction;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.AdParameters;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.CompanionAds;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Linear;

import java.util.Objects;

public final class AdCallbackDispatcher implements Consumer<Object> {

    /**
     * Object the selected action works on; its required type depends on kind, for example a
     * BannerView for kind 2, a StringBuilder for kind 20 or an Ad.Builder for kind 25.
     */
    public final Object target;
    /**
     * Selector for the switch in accept: values 0 to 28 each pick one case, and every other value,
     * negative ones included, reaches the Linear.Builder default.
     */
    public final int kind;

    /**
     * Stores both values without checking them, so a wrong pairing of target and kind is only
     * detected by the casts in accept.
     */
    public AdCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the action chosen by kind, usually with target as the first helper argument and the
     * accepted object as the second; kind 3 has a BannerError as target and a BannerView as
     * argument, and kind 9 has the registry as target.
     */
    @Override
    public void accept(Object listener) {
        switch (kind) {
            // Kinds 0 to 3 serve the banner flow: a CSM presenter error, a TTL expiry, a banner
            // click and a failed banner load.
            case 0: {
                BannerCsmAdPresenterImpl.notifyError((BannerCsmAdPresenterImpl) target, (AdPresenter.Listener) listener);
                break;
            }
            case 1: {
                // The TTL expiry is reported with the presenter held by the network listener, not
                // with the network listener itself.
                final BannerCsmNetworkListener networkListener = (BannerCsmNetworkListener) target;
                ((AdPresenter.Listener) listener).onTTLExpired(networkListener.presenter);
                break;
            }
            case 2: {
                BannerView.notifyClicked((BannerView) target, (BannerView.EventListener) listener);
                break;
            }
            case 3: {
                BannerViewLoader.notifyLoadFailed((BannerError) target, (BannerView) listener);
                break;
            }
            // Kinds 4 to 9 wire core pieces: a browser presenter, registrations into a DiRegistry
            // and lifecycle notifications.
            case 4: {
                SmaatoSdkBrowserActivity.attachPresenter((SmaatoSdkBrowserActivity) target, (com.smaato.sdk.core.browser.BrowserPresenter) listener);
                break;
            }
            case 5: {
                CoreModuleLoader.registerNameShaper((AdPresenterNameShaper) target, (DiRegistry) listener);
                break;
            }
            case 6: {
                ActivityLifecycle.notifyResume((ActivityLifecycle) target, (Lifecycle.Observer) listener);
                break;
            }
            case 7: {
                AndroidXLifecycle.notifyStart((AndroidXLifecycle) target, (Lifecycle.Observer) listener);
                break;
            }
            case 8: {
                // Here the argument is a Handler, not a listener, and it is passed unchanged to
                // the owner's helper.
                ProcessLifecycleOwner.postLastActivityStopped((ProcessLifecycleOwner) target, (Handler) listener);
                break;
            }
            case 9: {
                DiOMLayer.registerPlugin((DiRegistry) target, (ViewabilityPlugin) listener);
                break;
            }
            case 10: {
                // The expiry goes straight to the listener's onAdTTLExpired with the interstitial
                // ad object itself as the source.
                final InterstitialAd interstitialAd = (InterstitialAd) target;
                final EventListener eventListener = (EventListener) listener;
                eventListener.onAdTTLExpired(interstitialAd);
                break;
            }
            case 11: {
                final InterstitialCsmNetworkListener networkListener = (InterstitialCsmNetworkListener) target;
                final InterstitialCsmAdPresenter.Listener eventListener = (InterstitialCsmAdPresenter.Listener) listener;
                // As in kind 1, the close is reported with the presenter stored in the network
                // listener.
                eventListener.onAdClosed(networkListener.presenter);
                break;
            }
            case 12: {
                // The argument is response data, not a listener; the helper receives the view
                // model and the response in that order.
                NativeAdViewModel.setResponse((NativeAdViewModel) target, (NativeAdResponse) listener);
                break;
            }
            case 13: {
                RewardedCsmAdPresenterImpl.notifyReward((RewardedCsmAdPresenterImpl) target, (RewardedCsmAdPresenter.Listener) listener);
                break;
            }
            case 14: {
                final RewardedCsmNetworkListener networkListener = (RewardedCsmNetworkListener) target;
                final CsmAdPresenter.Listener eventListener = (CsmAdPresenter.Listener) listener;
                eventListener.onAdLoaded(networkListener.presenter);
                break;
            }
            case 15: {
                final com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter richMediaPresenter = (com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter) target;
                final InterstitialAdPresenter.Listener interstitialListener = (InterstitialAdPresenter.Listener) listener;
                // A null target passes the cast but throws NullPointerException here, so onClose
                // is never called with a null presenter.
                Objects.requireNonNull(richMediaPresenter);
                interstitialListener.onClose(richMediaPresenter);
                break;
            }
            case 16: {
                // Here target is the attach listener whose presenter holds the tracker reference,
                // and the argument is the tracker to destroy.
                final InterstitialRichMediaAttachListener attachListener = (InterstitialRichMediaAttachListener) target;
                final RichMediaVisibilityTracker visibilityTracker = (RichMediaVisibilityTracker) listener;
                // The presenter's visibilityTracker reference is cleared before the tracker is destroyed, in that order.
                attachListener.presenter.visibilityTracker.set(null);
                visibilityTracker.destroy();
                break;
            }
            case 17: {
                final ScheduledAction scheduledAction = (ScheduledAction) target;
                final Runnable action = (Runnable) listener;
                // A null target throws before the action runs; otherwise the action runs first,
                // and rescheduling happens only if run returns normally, since an exception from
                // run skips schedule.
                Objects.requireNonNull(scheduledAction);
                action.run();
                scheduledAction.scheduler.schedule();
                break;
            }
            // Kinds 18 and 19 push a changed MRAID current position or exposure value to the
            // interactor callback given as the argument.
            case 18: {
                MraidInteractor.notifyCurrentPositionChange((Rect) target, (MraidInteractor.Callback) listener);
                break;
            }
            case 19: {
                MraidInteractor.notifyExposureChange((MraidExposureProperties) target, (MraidInteractor.Callback) listener);
                break;
            }
            case 20: {
                // The boxed Integer is handed to the helper as it arrives, with the builder being
                // appended to as the first argument.
                RichMediaHtmlUtils.appendValue((StringBuilder) target, (Integer) listener);
                break;
            }
            case 21: {
                final ResizeManager resizeManager = (ResizeManager) target;
                final ResizeManager.Listener resizeListener = (ResizeManager.Listener) listener;
                // The close button from the resize manager's closableView is passed, so the listener sees
                // which view was clicked.
                resizeListener.onCloseClicked(resizeManager.closableView.getCloseButton());
                break;
            }
            case 22: {
                // The argument is a holder for the expand dialog, not a listener; the helper
                // receives the content view first.
                RichMediaAdContentView.setExpandDialog((RichMediaAdContentView) target, (com.smaato.sdk.richmedia.widget.ExpandDialogHolder) listener);
                break;
            }
            case 23: {
                // Tells the listener that the interstitial video presenter opened.
                InterstitialVideoAdPresenter.notifyOpen((InterstitialVideoAdPresenter) target, (InterstitialAdPresenter.Listener) listener);
                break;
            }
            // Kinds 24 to 28 and the default each set a single field on a VAST model builder, so
            // here the argument is the value to store, not a listener.
            case 24: {
                final AdParameters.Builder builder = (AdParameters.Builder) target;
                final Boolean xmlEncoded = (Boolean) listener;
                // The Boolean is passed through as received.
                builder.setXmlEncoded(xmlEncoded);
                break;
            }
            case 25: {
                final Ad.Builder adBuilder = (Ad.Builder) target;
                final String adType = (String) listener;
                adBuilder.setAdType(adType);
                break;
            }
            case 26: {
                final AdSystem.Builder adSystemBuilder = (AdSystem.Builder) target;
                final String serverName = (String) listener;
                adSystemBuilder.setServerName(serverName);
                break;
            }
            case 27: {
                final CompanionAds.Builder companionAdsBuilder = (CompanionAds.Builder) target;
                final CompanionAds.Required required = (CompanionAds.Required) listener;
                companionAdsBuilder.setRequired(required);
                break;
            }
            case 28: {
                final JavaScriptResource.Builder resourceBuilder = (JavaScriptResource.Builder) target;
                final String uri = (String) listener;
                resourceBuilder.setUri(uri);
                break;
            }
            default: {
                // Catches every kind not listed above, so an unintended kind is treated as a
                // duration setter and fails the cast unless target really is a Linear.Builder.
                final Linear.Builder linearBuilder = (Linear.Builder) target;
                final String duration = (String) listener;
                linearBuilder.setDuration(duration);
            }
        }
    }
}
