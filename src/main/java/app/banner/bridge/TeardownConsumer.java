/*
 * Dispatches one call per kind: each public constant wraps one kind value from 0 to 29, and accept
 * casts the incoming object to the type that kind expects before calling a method on it or passing
 * it to a static helper. The branches cover presenter release, banner and rewarded callbacks, DI
 * registration with a DiRegistry, browser cookie sync, MRAID callbacks, and VAST player events and
 * cleanup. The kind 28 branch reuses the kind 26 constant for its listener step. Instances hold
 * only a final int, so the shared constants carry no mutable state.
 */
package app.banner.bridge;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.ad.AdLoader;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.ad.RewardedAdPresenter;
import com.smaato.sdk.core.api.DiApiLayer;
import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.csm.CsmAdInteractor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.rawresourceloader.DiRawResourceLoader;
import com.smaato.sdk.core.repository.DiAdRepository;
import com.smaato.sdk.core.tracker.ImpressionDetector;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ui.StaticImageAdContentView;
import com.smaato.sdk.rewarded.csm.SMARewardedNetworkEvent;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.player.DiPlayerLayer;
import com.smaato.sdk.video.vast.player.VastVideoPlayer;
import com.smaato.sdk.video.vast.player.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastVideoPlayerView;

public final class TeardownConsumer implements Consumer {
    /**
     * The thirty constants use each kind value from 0 to 29 exactly once, but they are declared
     * out of numeric order, so look up a branch by the number passed here.
     */
    public static final TeardownConsumer BANNER_AD_LOADED = new TeardownConsumer(1);
    public static final TeardownConsumer RUN_TASK = new TeardownConsumer(15);
    public static final TeardownConsumer VAST_UNMUTE = new TeardownConsumer(25);
    public static final TeardownConsumer API_LAYER_INIT = new TeardownConsumer(3);
    public static final TeardownConsumer AD_REPOSITORY_INIT = new TeardownConsumer(8);
    public static final TeardownConsumer VAST_VIDEO_IMPRESSION = new TeardownConsumer(27);
    public static final TeardownConsumer SHOW_REWARDED_AD = new TeardownConsumer(12);
    public static final TeardownConsumer HIDE_PROGRESS = new TeardownConsumer(10);
    public static final TeardownConsumer FIRST_ACTIVITY_STARTED = new TeardownConsumer(6);
    public static final TeardownConsumer REWARDED_CLOSE_CLICK = new TeardownConsumer(13);
    public static final TeardownConsumer VIDEO_MODULE_INIT = new TeardownConsumer(21);
    public static final TeardownConsumer PLAYER_LAYER_INIT = new TeardownConsumer(22);
    public static final TeardownConsumer VAST_AD_CLICK = new TeardownConsumer(24);
    public static final TeardownConsumer TRACK_IMPRESSION = new TeardownConsumer(11);
    public static final TeardownConsumer VAST_PLAYER_CLEANUP = new TeardownConsumer(28);
    public static final TeardownConsumer CSM_IMPRESSION = new TeardownConsumer(5);
    public static final TeardownConsumer IMPRESSION_DETECTED = new TeardownConsumer(9);
    public static final TeardownConsumer MRAID_COLLAPSE = new TeardownConsumer(18);
    public static final TeardownConsumer MRAID_VISIBILITY_CHECK = new TeardownConsumer(19);
    public static final TeardownConsumer AD_RESIZED = new TeardownConsumer(14);
    public static final TeardownConsumer MRAID_JS_INIT = new TeardownConsumer(16);
    public static final TeardownConsumer BROWSER_SYNC_STOP = new TeardownConsumer(4);
    public static final TeardownConsumer AD_LOADER_RUN = new TeardownConsumer(2);
    public static final TeardownConsumer RELEASE_PRESENTER = new TeardownConsumer(0);
    public static final TeardownConsumer VAST_AD_ERROR = new TeardownConsumer(23);
    public static final TeardownConsumer VAST_VIEW_CLEANUP = new TeardownConsumer(29);
    public static final TeardownConsumer VAST_PLAYER_RESET = new TeardownConsumer(26);
    public static final TeardownConsumer WEB_VIEW_LOADED = new TeardownConsumer(20);
    public static final TeardownConsumer RAW_RESOURCE_INIT = new TeardownConsumer(7);
    public static final TeardownConsumer MRAID_INTERACTOR_INIT = new TeardownConsumer(17);
    /**
     * Selects the switch branch in accept; any value other than 0 to 28 falls to the default
     * branch, which detaches a VideoPlayerView.
     */
    public final int kind;

    /**
     * The constructor is public and does no range check, so callers can create kinds beyond the
     * named constants.
     */
    public TeardownConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // Every branch casts obj first. An argument of the wrong type throws ClassCastException,
        // and a null argument passes the cast but throws NullPointerException in branches that
        // call an instance method on it.
        switch (this.kind) {
            case 0:
                ((AdPresenter) obj).release();
                return;
            case 1:
                ((BannerView) obj).onAdLoaded();
                return;
            case 2:
                // Kind 2 hands the LoadTask to the static AdLoader.runTask instead of calling a
                // method on the task.
                AdLoader.runTask((AdLoader.LoadTask) obj);
                return;
            case 3:
                // Kinds 3, 7, 8, 21 and 22 all take a DiRegistry and differ only in which static
                // registration helper receives it.
                DiApiLayer.register((DiRegistry) obj);
                return;
            case 4:
                {
                    // The model and its cookieSync are reached through fields, so a null at either
                    // step throws NullPointerException; stopSync runs before forceCookieSync on
                    // the same object.
                    BrowserModel browserModel = ((com.smaato.sdk.core.browser.BrowserPresenter) obj).model;
                    browserModel.cookieSync.stopSync();
                    browserModel.cookieSync.forceCookieSync();
                    return;
                }
            case 5:
                ((CsmAdInteractor.Callback) obj).onImpressionTriggered();
                return;
            case 6:
                ((ProcessLifecycleOwner.Listener) obj).onFirstActivityStarted();
                return;
            case 7:
                DiRawResourceLoader.register((DiRegistry) obj);
                return;
            case 8:
                DiAdRepository.register((DiRegistry) obj);
                return;
            case 9:
                ((ImpressionDetector.Callback) obj).onImpressionStateDetected();
                return;
            case 10:
                ((StaticImageAdContentView) obj).showProgressIndicator(false);
                return;
            case 11:
                ((ViewabilityTracker) obj).trackImpression();
                return;
            case 12:
                ((SMARewardedNetworkEvent) obj).showAd();
                return;
            case 13:
                ((RewardedAdPresenter) obj).onCloseClicked();
                return;
            case 14:
                ((BannerAdPresenter.Listener) obj).onAdResized();
                return;
            case 15:
                ((Runnable) obj).run();
                return;
            case 16:
                // Kinds 16 and 17 pass the argument to static MRAID helpers, unload and
                // notifyLoadCompleted, while kinds 18 and 19 call methods on the
                // MraidInteractor.Callback itself.
                MraidJsMethods.unload((BiConsumer) obj);
                return;
            case 17:
                MraidInteractor.notifyLoadCompleted((MraidInteractor.Callback) obj);
                return;
            case 18:
                ((MraidInteractor.Callback) obj).processCollapse();
                return;
            case 19:
                ((MraidInteractor.Callback) obj).processVisibilityParamsCheck();
                return;
            case 20:
                ((RichMediaWebView.Callback) obj).onWebViewLoaded();
                return;
            case 21:
                VideoModuleInterface.Z((DiRegistry) obj);
                return;
            case 22:
                DiPlayerLayer.g((DiRegistry) obj);
                return;
            case 23:
                ((VastVideoPlayer.EventListener) obj).onAdError();
                return;
            case 24:
                ((VastVideoPlayer.EventListener) obj).onAdClick();
                return;
            case 25:
                ((VastVideoPlayer.EventListener) obj).onUnmute();
                return;
            case 26:
                ((com.smaato.sdk.video.vast.player.VideoPlayerPresenter.Listener) obj).a();
                return;
            case 27:
                ((com.smaato.sdk.video.vast.player.VideoPlayerPresenter.Listener) obj).onVideoImpression();
                return;
            case 28:
                {
                    // Kind 28 reads listener, viewReference and videoPlayer straight from
                    // presenter fields, so a null viewReference or videoPlayer throws
                    // NullPointerException partway through, after the listener step has already
                    // run.
                    com.smaato.sdk.video.vast.player.VideoPlayerPresenter presenter = (com.smaato.sdk.video.vast.player.VideoPlayerPresenter) obj;
                    // VAST_PLAYER_RESET is applied to presenter.listener only when that field is non-null.
                    // It reuses the kind 26 singleton rather than a new instance.
                    Objects.onNotNull(presenter.listener, VAST_PLAYER_RESET);
                    // These steps run in order. The view reference is cleared and presenter.a() runs before the
                    // field videoPlayer is stopped. Release comes last, and nothing in this branch touches
                    // presenter.videoPlayer after it.
                    presenter.viewReference.clear();
                    presenter.a();
                    presenter.videoPlayer.stop();
                    presenter.videoPlayer.release();
                    return;
                }
            default:
                // The default branch serves kind 29, VAST_VIEW_CLEANUP, and any unmatched kind,
                // passing the view to a static helper.
                VastVideoPlayerView.detachPresenter((VideoPlayerView) obj);
                return;
        }
    }
}
