/*
 * Dispatches Consumer.accept to one SDK action chosen by the kind fixed at construction, pairing a
 * stored target with the argument supplied on each call. Most branches pass target and argument to
 * a static notifier or registration helper. Some call a listener method with the target as
 * payload, and a few change state the target owns, such as a URI builder, a map, a StringBuilder
 * or a VAST model builder. Two branches destroy a VisibilityTracker and one dismisses a dialog,
 * each also clearing the reference the owner held. Both values are cast per kind, so a mismatched
 * pair fails with ClassCastException when accept runs.
 */
package callbacks;

import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;

import com.smaato.sdk.banner.csm.BannerCsmAdPresenterImpl;
import com.smaato.sdk.banner.csm.BannerCsmNetworkListener;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.csm.CsmAdPresenter;
import com.smaato.sdk.core.csm.CsmAdPresenterBuilderImpl;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.framework.ModuleInterface;
import com.smaato.sdk.core.init.ModuleInterfaceUtils;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.tracker.VisibilityTracker;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ad.ImageAdInteractor;
import com.smaato.sdk.image.ad.InterstitialImageAttachListener;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialAdActivity;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenter;
import com.smaato.sdk.interstitial.csm.InterstitialCsmNetworkListener;
import com.smaato.sdk.rewarded.csm.RewardedCsmAdPresenter;
import com.smaato.sdk.rewarded.csm.RewardedCsmNetworkListener;
import com.smaato.sdk.richmedia.mraid.bridge.ErrorListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.AdSystem;

import java.util.Map;

import interstitial.InterstitialActivityItem;

public final class ListenerConsumer implements Consumer {
    /**
     * Picks the branch. Values 0 to 28 have cases, and any other value, negatives included,
     * reaches default, which sets a version string on an AdSystem.Builder.
     */
    public final int kind;
    /**
     * Its type depends on kind, and nothing checks the pairing until accept casts it.
     */
    public final Object target;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object argument) {
        switch (this.kind) {
            case 0:
                BannerCsmAdPresenterImpl.notifyTtlExpired((BannerCsmAdPresenterImpl) this.target, (AdPresenter.Listener) argument);
                return;
            // The presenter is read from the network listener's field at call time and reported to
            // the listener as the one that failed to load.
            case 1:
                ((CsmAdPresenter.Listener)argument).onAdFailedToLoad(((BannerCsmNetworkListener)this.target).presenter);
                return;
            case 2:
                BannerView.notifyImpression((BannerView)this.target, (BannerView.EventListener)argument);
                return;
            case 3:
                BannerViewLoader.setShownPresenter((BannerAdPresenter)this.target, (BannerView) argument);
                return;
            // Appends the argument under the query key mnsv, using the same builder call that
            // CallbackConsumer kind 2 uses with key mnn. Repeated calls add duplicate keys rather
            // than replacing the value.
            case 4:
                ((Uri.Builder)this.target).appendQueryParameter("mnsv", (String)argument);
                return;
            case 5:
                CsmAdPresenterBuilderImpl.putPassbackUrl((Map)this.target, (String) argument);
                return;
            case 6:
                ModuleInterfaceUtils.registerBindings((ModuleInterface) this.target, (DiRegistry) argument);
                return;
            case 7:
                AndroidXLifecycle.notifyPause((AndroidXLifecycle)this.target, (Lifecycle.Observer)argument);
                return;
            case 8:
                LifecycleAdapter.notifyPause((LifecycleAdapter)this.target, (Lifecycle.Observer)argument);
                return;
            // Here the argument is a Handler, not an observer, and the process lifecycle owner
            // held as target is passed first.
            case 9:
                ProcessLifecycleOwner.postFirstActivityStarted((ProcessLifecycleOwner)this.target, (Handler) argument);
                return;
            // Destroys the tracker first, then sets the presenter's reference to null. The
            // reference is cleared whatever it points to at that moment; it is not compared with
            // the tracker just destroyed. Case 13 does the same two steps in the reverse order.
            case 10:
                com.smaato.sdk.image.ad.BannerImageAdPresenter imagePresenter = (com.smaato.sdk.image.ad.BannerImageAdPresenter)this.target;
                VisibilityTracker visibilityTracker = (VisibilityTracker)argument;
                visibilityTracker.destroy();
                imagePresenter.visibilityTracker.set(null);
                return;
            case 11:
                ImageAdInteractor.recordError((ImageAdInteractor)this.target, (Exception) argument);
                return;
            case 12:
                com.smaato.sdk.image.ad.InterstitialImageAdPresenter imageInterstitialPresenter = (com.smaato.sdk.image.ad.InterstitialImageAdPresenter)this.target;
                InterstitialAdPresenter.Listener listener = (InterstitialAdPresenter.Listener)argument;
                listener.onOpen(imageInterstitialPresenter);
                return;
            // Reaches the presenter through the listener's presenter field. Unlike case 10, it
            // clears the reference before destroying the tracker passed in.
            case 13:
                InterstitialImageAttachListener attachStateListener = (InterstitialImageAttachListener)this.target;
                VisibilityTracker attachedTracker = (VisibilityTracker)argument;
                attachStateListener.presenter.visibilityTracker.set(null);
                attachedTracker.destroy();
                return;
            case 14:
                InterstitialAdActivity.setItem((InterstitialAdActivity) this.target, (InterstitialActivityItem) argument);
                return;
            // Cases 15 to 17 and 20 invert roles: the argument is the listener. What the event
            // reports is either the target itself or a presenter read from the target's field at
            // call time.
            case 15:
                ((EventListener) argument).onAdOpened((InterstitialAd) this.target);
                return;
            case 16:
                ((InterstitialCsmAdPresenter.Listener)argument).onAdOpened(((InterstitialCsmNetworkListener)this.target).presenter);
                return;
            case 17:
                ((RewardedCsmAdPresenter.Listener)argument).onAdStarted(((RewardedCsmNetworkListener)this.target).presenter);
                return;
            case 18:
                com.smaato.sdk.richmedia.ad.BannerRichMediaAdPresenter.notifyTtlExpired((com.smaato.sdk.richmedia.ad.BannerRichMediaAdPresenter)this.target, (BannerAdPresenter.Listener)argument);
                return;
            case 19:
                com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter richMediaInterstitialPresenter = (com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter)this.target;
                // argument must be an InterstitialAdPresenter.Listener, even though only an
                // AdPresenter.Listener method is called.
                AdPresenter.Listener errorListener = (InterstitialAdPresenter.Listener)argument;
                errorListener.onAdError(richMediaInterstitialPresenter);
                return;
            case 20:
                ((InterstitialAdPresenter.Listener)argument).onClose(((com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter.UnloadCallback)this.target).presenter);
                return;
            case 21:
                MraidJsProperties.c((MraidException)this.target, (ErrorListener)argument);
                return;
            // Cases 22 to 24 carry one MRAID value as target, namely location properties, a state
            // or a placement type. They pass it, with the callback, to the interactor's matching
            // static notifier.
            case 22:
                MraidInteractor.notifyLocationPropertiesChange((MraidLocationProperties)this.target, (MraidInteractor.Callback)argument);
                return;
            case 23:
                MraidInteractor.notifyStateChange((MraidStateMachineFactory.State)this.target, (MraidInteractor.Callback)argument);
                return;
            case 24:
                MraidInteractor.notifyPlacementType((PlacementType)this.target, (MraidInteractor.Callback)argument);
                return;
            // Appends the argument to the StringBuilder target, so every call through this
            // instance grows the same buffer.
            case 25:
                RichMediaHtmlUtils.appendValue((StringBuilder)this.target, (String) argument);
                return;
            // Dismisses the dialog passed in, then clears the holder's dialog field. The field is
            // set to null even if it held a different dialog from the one just dismissed.
            case 26:
                com.smaato.sdk.richmedia.widget.ExpandDialogHolder dialogHolder = (com.smaato.sdk.richmedia.widget.ExpandDialogHolder)this.target;
                Dialog dialog = (Dialog)argument;
                dialog.dismiss();
                dialogHolder.dialog = null;
                return;
            case 27:
                RichMediaAdContentView.restoreDefaultSize((RichMediaAdContentView)this.target, (Whatever)argument);
                return;
            // The Boolean cast accepts null as well as true or false, and the value goes to
            // setConditionalAd unchanged.
            case 28:
                ((Ad.Builder)this.target).setConditionalAd((Boolean)argument);
                return;
            default:
                ((AdSystem.Builder)this.target).setVersion((String) argument);
                return;
        }
    }

    /**
     * Stores the pair without checks, so a wrong target type for the kind only shows up when
     * accept first runs.
     */
    public ListenerConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
