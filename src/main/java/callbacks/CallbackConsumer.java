/*
 * Routes one Consumer.accept call to one of many SDK actions, chosen by the kind fixed at
 * construction. Each instance pairs a target with that kind. On each call, accept casts both the
 * target and the incoming argument to the types that kind expects, then calls a static helper, a
 * builder setter or a listener method. Nothing is kept between calls, so one instance can be
 * passed to callback-taking code and invoked any number of times. A target or argument of the
 * wrong type for the kind fails at the cast with ClassCastException.
 */
package callbacks;

import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import com.smaato.sdk.banner.csm.BannerCsmAdPresenterImpl;
import com.smaato.sdk.banner.csm.BannerCsmModuleInterface;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.browser.BrowserPresenterCallback;
import com.smaato.sdk.core.csm.CsmAdPresenter;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.lifecycle.ViewLifecycle;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.iahb.InAppBiddingException;
import com.smaato.sdk.iahb.SmaatoSdkInAppBidding;
import com.smaato.sdk.image.ad.ImageAdInteractor;
import com.smaato.sdk.image.framework.ImageModuleInterface;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenter;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenterImpl;
import com.smaato.sdk.interstitial.csm.InterstitialCsmNetworkListener;
import com.smaato.sdk.interstitial.csm.InterstitialCsmModuleInterface;
import com.smaato.sdk.rewarded.csm.RewardedCsmModuleInterface;
import com.smaato.sdk.richmedia.ad.RichMediaAdInteractor;
import com.smaato.sdk.richmedia.framework.RichMediaModuleInterface;
import com.smaato.sdk.richmedia.mraid.bridge.ErrorListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.AdParameters;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;

import java.util.concurrent.atomic.AtomicReference;

import consumers.PairConsumer;

public final class CallbackConsumer implements Consumer {
    /**
     * Selects the branch in accept. Values 0 to 28 have their own case, and any other value,
     * negatives included, lands in default, which sets a VastEvent on a Tracking.Builder.
     */
    public final int kind;
    /**
     * Receiver or payload for the chosen branch. Its expected type changes with kind, so whoever
     * builds the instance must pair the two correctly.
     */
    public final Object target;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object argument) {
        // Every case returns directly and nothing runs after the switch, so a new case needs its
        // own return or it falls through into the next one.
        switch (this.kind) {
            case 0:
                BannerCsmAdPresenterImpl.setAdView((BannerCsmAdPresenterImpl) this.target, (View) argument);
                return;
            case 1:
                BannerCsmModuleInterface.register((BannerCsmModuleInterface)this.target, (DiRegistry) argument);
                return;
            // Adds the argument to the target URI builder under the query key mnn. The builder is
            // changed in place, and repeated calls append the key again rather than replacing it.
            case 2:
                ((Uri.Builder)this.target).appendQueryParameter("mnn", (String)argument);
                return;
            case 3:
                BrowserPresenterCallback browserCallback = (BrowserPresenterCallback)this.target;
                String value = (String) argument;
                // onNotNull runs the PairConsumer only when view is non-null. Otherwise the value is
                // dropped without an error. The PairConsumer with kind 1 carries both the callback
                // and the value.
                Objects.onNotNull(browserCallback.presenter.view, new PairConsumer(browserCallback, value, 1));
                return;
            // Cases 4 to 7 hand the incoming observer, together with the lifecycle held as target,
            // to a static notifier for that lifecycle type.
            case 4:
                ActivityLifecycle.notifyStart((ActivityLifecycle)this.target, (Lifecycle.Observer)argument);
                return;
            case 5:
                AndroidXLifecycle.notifyStop((AndroidXLifecycle)this.target, (Lifecycle.Observer)argument);
                return;
            case 6:
                LifecycleAdapter.notifyStart((LifecycleAdapter)this.target, (Lifecycle.Observer)argument);
                return;
            case 7:
                ViewLifecycle.notifyStart((ViewLifecycle)this.target, (Lifecycle.Observer)argument);
                return;
            // The target here is an AtomicReference, so every instance built over the same
            // reference passes that one holder to recordError along with the exception.
            case 8:
                SmaatoSdkInAppBidding.recordError((AtomicReference)this.target, (InAppBiddingException)argument);
                return;
            case 9:
                ImageAdInteractor.recordError((ImageAdInteractor)this.target, (Exception) argument);
                return;
            case 10:
                ImageModuleInterface.register((ImageModuleInterface)this.target, (DiRegistry) argument);
                return;
            // Roles flip here and in cases 13, 16 and 17. The argument is the listener being
            // notified, and the target supplies the payload, which in this case is the load error.
            case 11:
                ((EventListener)argument).onAdFailedToLoad((InterstitialRequestError)this.target);
                return;
            case 12:
                InterstitialCsmAdPresenterImpl.notifyOpened((InterstitialCsmAdPresenterImpl)this.target, (InterstitialCsmAdPresenter.Listener)argument);
                return;
            // The presenter given to onAdLoaded is read from the network listener's field when
            // accept runs, not when this consumer is built, so the listener sees the field's value
            // at call time.
            case 13:
                ((CsmAdPresenter.Listener)argument).onAdLoaded(((InterstitialCsmNetworkListener)this.target).presenter);
                return;
            case 14:
                InterstitialCsmModuleInterface.register((InterstitialCsmModuleInterface)this.target, (DiRegistry) argument);
                return;
            case 15:
                RewardedCsmModuleInterface.register((RewardedCsmModuleInterface)this.target, (DiRegistry) argument);
                return;
            case 16:
                com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter richMediaInterstitialPresenter = (com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter)this.target;
                InterstitialAdPresenter.Listener listener = (InterstitialAdPresenter.Listener)argument;
                listener.onOpen(richMediaInterstitialPresenter);
                return;
            case 17:
                ((InterstitialAdPresenter.Listener)argument).onAdError(((com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter.UnloadCallback)this.target).presenter);
                return;
            case 18:
                RichMediaAdInteractor.recordError((RichMediaAdInteractor)this.target, (Exception) argument);
                return;
            case 19:
                RichMediaModuleInterface.q((RichMediaModuleInterface)this.target, (DiRegistry) argument);
                return;
            // Cases 20 to 23 pass the stored value first and the callback or listener second. For
            // cases 21 and 23 the target is the data itself, orientation properties or a Rect, not
            // the interactor.
            case 20:
                MraidJsProperties.d((MraidException)this.target, (ErrorListener)argument);
                return;
            case 21:
                MraidInteractor.notifyOrientationPropertiesChange((MraidOrientationProperties)this.target, (MraidInteractor.Callback)argument);
                return;
            case 22:
                MraidInteractor.notifyCurrentState((MraidInteractor)this.target, (MraidInteractor.Callback)argument);
                return;
            case 23:
                MraidInteractor.notifyMaxSizeChange((Rect)this.target, (MraidInteractor.Callback)argument);
                return;
            // Cases 24 to 28 and default each set one field on the VAST model builder held as
            // target, using the argument as the value.
            case 24:
                ((AdParameters.Builder)this.target).setParameters((String) argument);
                return;
            case 25:
                ((Advertiser.Builder)this.target).setId((String) argument);
                return;
            case 26:
                ((Creative.Builder)this.target).setId((String) argument);
                return;
            case 27:
                ((IconClicks.Builder)this.target).setIconClickThrough((String) argument);
                return;
            case 28:
                ((InLine.Builder)this.target).setDescription((String) argument);
                return;
            default:
                ((Tracking.Builder)this.target).setVastEvent((VastEvent) argument);
                return;
        }
    }

    /**
     * Stores the pair without checks, so a target type that does not match the kind only shows up
     * when accept first runs.
     */
    public CallbackConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
