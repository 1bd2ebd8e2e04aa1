/*
 * Works like AdCallbackDispatcher, with a target and an integer kind fixed at construction and
 * accept casting both to the types that kind needs. The kinds cover banner, interstitial and
 * rewarded presenter events, lifecycle notifications, MRAID state changes, HTML value appending
 * and view wiring. Kinds 0 to 28 are explicit, and every other value reaches the default, which
 * reports a rewarded video close. Type mismatches between kind and the real objects only appear as
 * ClassCastException when accept runs.
 */
package callbacks;

import android.graphics.Rect;
import android.view.View;

import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.csm.BannerCsmAdPresenterImpl;
import com.smaato.sdk.banner.csm.BannerCsmNetworkListener;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.ad.RewardedAdPresenter;
import com.smaato.sdk.core.csm.CsmAdObject;
import com.smaato.sdk.core.csm.CsmAdPresenter;
import com.smaato.sdk.core.csm.CsmAdPresenterBuilder;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ui.StaticImageAdContentView;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenterImpl;
import com.smaato.sdk.interstitial.csm.InterstitialCsmNetworkListener;
import com.smaato.sdk.rewarded.csm.RewardedCsmAdPresenter;
import com.smaato.sdk.rewarded.csm.RewardedCsmAdPresenterImpl;
import com.smaato.sdk.rewarded.csm.RewardedCsmNetworkListener;
import com.smaato.sdk.richmedia.ad.RichMediaAdInteractor;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterViewListener;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;
import com.smaato.sdk.video.ad.RewardedVideoAdPresenter;

import java.util.Objects;

public final class AdEventDispatcher implements Consumer<Object> {

    /**
     * Object the chosen action works on; its needed type varies with kind, such as a CsmAdObject
     * for kind 4 or a RichMediaAdContentView for kind 27.
     */
    public final Object target;
    /**
     * Switch selector in accept; 0 to 28 pick explicit cases and anything else, negatives
     * included, takes the rewarded video default.
     */
    public final int kind;

    /**
     * No validation happens here; a wrong target for the kind fails only inside accept.
     */
    public AdEventDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Dispatches on kind; the accepted object is usually a listener, but for some kinds it is a
     * value such as an Exception, a String, a Boolean or a view.
     */
    @Override
    public void accept(Object listener) {
        switch (kind) {
            case 0: {
                BannerCsmAdPresenterImpl.notifyImpressed((BannerCsmAdPresenterImpl) target, (AdPresenter.Listener) listener);
                break;
            }
            case 1: {
                final BannerCsmNetworkListener networkListener = (BannerCsmNetworkListener) target;
                // The listener is cast to CsmAdPresenter.Listener here, unlike kind 1 in
                // AdCallbackDispatcher, which uses AdPresenter.Listener.
                final CsmAdPresenter.Listener eventListener = (CsmAdPresenter.Listener) listener;
                // The listener hands on its presenter, so listeners receive the presenter rather than
                // the inner listener object.
                eventListener.onAdLoaded(networkListener.presenter);
                break;
            }
            case 2: {
                BannerView.notifyLoaded((BannerView) target, (BannerView.EventListener) listener);
                break;
            }
            case 3: {
                // Target is the interval value and the argument the loader that receives it, the
                // reverse of the presenter-then-listener order of kinds 0 to 2.
                BannerView.setAutoReloadInterval((AutoReloadInterval) target, (BannerViewLoader) listener);
                break;
            }
            case 4: {
                final CsmAdObject adObject = (CsmAdObject) target;
                final CsmAdPresenterBuilder.PassbackUrlRequestListener passbackListener = (CsmAdPresenterBuilder.PassbackUrlRequestListener) listener;
                // The passback is read from the ad object at call time and passed on unchanged,
                // whatever getPassback returns.
                passbackListener.onCallPassbackUrl(adObject.getPassback());
                break;
            }
            case 5: {
                // Kinds 5 and 6 forward stop and resume notifications to the observer given as the
                // argument.
                ActivityLifecycle.notifyStop((ActivityLifecycle) target, (Lifecycle.Observer) listener);
                break;
            }
            case 6: {
                LifecycleAdapter.notifyResume((LifecycleAdapter) target, (Lifecycle.Observer) listener);
                break;
            }
            case 7: {
                final com.smaato.sdk.image.ad.BannerImageAdPresenter bannerPresenter = (com.smaato.sdk.image.ad.BannerImageAdPresenter) target;
                final BannerAdPresenter.Listener bannerListener = (BannerAdPresenter.Listener) listener;
                // A null presenter passes the cast but throws here, so onTTLExpired never receives
                // null.
                Objects.requireNonNull(bannerPresenter);
                bannerListener.onTTLExpired(bannerPresenter);
                break;
            }
            case 8: {
                final com.smaato.sdk.image.ad.InterstitialImageAdPresenter interstitialPresenter = (com.smaato.sdk.image.ad.InterstitialImageAdPresenter) target;
                final InterstitialAdPresenter.Listener interstitialListener = (InterstitialAdPresenter.Listener) listener;
                // Same null guard as kind 7, placed before the click is reported.
                Objects.requireNonNull(interstitialPresenter);
                interstitialListener.onAdClicked(interstitialPresenter);
                break;
            }
            case 9: {
                // Target is a plain View and the argument a View.OnClickListener rather than an ad
                // event listener.
                StaticImageAdContentView.setClickListener((View) target, (View.OnClickListener) listener);
                break;
            }
            case 10: {
                InterstitialCsmAdPresenterImpl.notifyLoadFailed((InterstitialCsmAdPresenterImpl) target, (CsmAdPresenter.Listener) listener);
                break;
            }
            case 11: {
                final InterstitialCsmNetworkListener networkListener = (InterstitialCsmNetworkListener) target;
                final CsmAdPresenter.Listener eventListener = (CsmAdPresenter.Listener) listener;
                // The load failure carries the presenter stored in the network listener, not the
                // network listener.
                eventListener.onAdFailedToLoad(networkListener.presenter);
                break;
            }
            case 12: {
                RewardedCsmAdPresenterImpl.notifyLoadFailed((RewardedCsmAdPresenterImpl) target, (RewardedCsmAdPresenter.Listener) listener);
                break;
            }
            case 13: {
                final RewardedCsmNetworkListener networkListener = (RewardedCsmNetworkListener) target;
                final RewardedCsmAdPresenter.Listener eventListener = (RewardedCsmAdPresenter.Listener) listener;
                // The rewarded TTL expiry is also reported with the presenter held by the network
                // listener.
                eventListener.onTTLExpired(networkListener.presenter);
                break;
            }
            case 14: {
                com.smaato.sdk.richmedia.ad.BannerRichMediaAdPresenter.notifyImpressed((com.smaato.sdk.richmedia.ad.BannerRichMediaAdPresenter) target, (BannerAdPresenter.Listener) listener);
                break;
            }
            case 15: {
                final com.smaato.sdk.richmedia.ad.BannerRichMediaAdPresenter.ErrorCallback adError = (com.smaato.sdk.richmedia.ad.BannerRichMediaAdPresenter.ErrorCallback) target;
                ((BannerAdPresenter.Listener) listener).onAdError(adError.presenter);
                break;
            }
            case 16: {
                final com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter richMediaPresenter = (com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter) target;
                final InterstitialAdPresenter.Listener interstitialListener = (InterstitialAdPresenter.Listener) listener;
                // Null guard as in kind 8, for the rich media interstitial.
                Objects.requireNonNull(richMediaPresenter);
                interstitialListener.onAdClicked(richMediaPresenter);
                break;
            }
            case 17: {
                final com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter.UnloadCallback unloadListener = (com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter.UnloadCallback) target;
                ((InterstitialAdPresenter.Listener) listener).onAdUnload(unloadListener.presenter);
                break;
            }
            case 18: {
                // The argument is the Exception to record, not a listener.
                RichMediaAdInteractor.recordError((RichMediaAdInteractor) target, (Exception) listener);
                break;
            }
            case 19: {
                // Kinds 19 to 21 push an MRAID audio volume, default position or app orientation
                // change to the callback given as the argument.
                MraidInteractor.notifyAudioVolumeChange((MraidAudioVolumeLevel) target, (MraidInteractor.Callback) listener);
                break;
            }
            case 20: {
                MraidInteractor.notifyDefaultPositionChange((Rect) target, (MraidInteractor.Callback) listener);
                break;
            }
            case 21: {
                MraidInteractor.notifyAppOrientationChange((MraidAppOrientation) target, (MraidInteractor.Callback) listener);
                break;
            }
            case 22: {
                final String encodedUrl = (String) listener;
                ((MraidInteractor) target).handleUrlOpen(encodedUrl);
                break;
            }
            case 23: {
                // Whatever is the argument here and the target in kind 24; the two kinds pass it
                // to different MraidPresenterImpl helpers.
                MraidPresenterImpl.onHidden((MraidPresenterImpl) target, (Whatever) listener);
                break;
            }
            case 24: {
                final Consumer consumer = (Consumer) listener;
                // Roles swap compared with kind 23: the Consumer is the argument and the Whatever
                // value is the target.
                MraidPresenterImpl.j((Whatever) target, consumer);
                break;
            }
            case 25: {
                final MraidPresenterViewListener presenterListener = (MraidPresenterViewListener) target;
                final RichMediaAdContentView view = (RichMediaAdContentView) listener;
                // Goes through the presenter listener to its presenter's orientation manager and
                // restores the original orientation with the content view's Context, the only
                // thing the view is used for here.
                presenterListener.presenter.orientationManager.restoreOriginalOrientation(view.getContext());
                break;
            }
            case 26: {
                // Same helper as kind 20 of AdCallbackDispatcher, but with a Boolean value.
                RichMediaHtmlUtils.appendValue((StringBuilder) target, (Boolean) listener);
                break;
            }
            case 27: {
                // Attaches the resize manager to the content view through a static helper.
                RichMediaAdContentView.setResizeManager((RichMediaAdContentView) target, (ResizeManager) listener);
                break;
            }
            case 28: {
                // Reports the close of an interstitial video to its listener.
                InterstitialVideoAdPresenter.notifyClose((InterstitialVideoAdPresenter) target, (InterstitialAdPresenter.Listener) listener);
                break;
            }
            default: {
                // Every kind outside 0 to 28 lands here, so target must then be a
                // RewardedVideoAdPresenter and the argument a rewarded listener.
                RewardedVideoAdPresenter.notifyClose((RewardedVideoAdPresenter) target, (RewardedAdPresenter.Listener) listener);
                break;
            }
        }
    }
}
