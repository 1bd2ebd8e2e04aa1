/*
 * Checks a family of dispatcher and consumer classes that forward SDK callbacks, each built on a
 * target object and an integer that together pick the action. It also checks how the CSM banner
 * presenter builder chooses a network event. A single Recorder class implements every listener and
 * network interface involved and appends each call, with the object it concerns, to one list per
 * test. Each test then compares that list, or builder fields and query parameters, with the
 * expected outcome. Robolectric supplies the Android context, views, dialogs and main looper used
 * along the way.
 */
package callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.smaato.sdk.banner.csm.BannerCsmAdPresenterImpl;
import com.smaato.sdk.banner.csm.BannerCsmNetworkListener;
import com.smaato.sdk.banner.csm.SMABannerNetworkEvent;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.browser.BrowserPresenterCallback;
import com.smaato.sdk.core.csm.CsmAdContentView;
import com.smaato.sdk.core.csm.CsmAdInteractor;
import com.smaato.sdk.core.csm.CsmAdObject;
import com.smaato.sdk.core.csm.CsmAdPresenter;
import com.smaato.sdk.core.csm.CsmAdPresenterBuilder;
import com.smaato.sdk.core.csm.CsmAdResponseParser;
import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenter;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenterImpl;
import com.smaato.sdk.interstitial.csm.InterstitialCsmNetworkListener;
import com.smaato.sdk.interstitial.csm.SMAInterstitialNetworkEvent;
import com.smaato.sdk.rewarded.csm.RewardedCsmAdPresenter;
import com.smaato.sdk.rewarded.csm.RewardedCsmAdPresenterImpl;
import com.smaato.sdk.rewarded.csm.RewardedCsmNetworkListener;
import com.smaato.sdk.rewarded.csm.SMARewardedNetworkEvent;
import com.smaato.sdk.richmedia.ad.InterstitialRichMediaAdPresenter;
import com.smaato.sdk.richmedia.ad.InterstitialRichMediaAttachListener;
import com.smaato.sdk.richmedia.ad.tracker.RichMediaVisibilityTracker;
import com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler;
import com.smaato.sdk.richmedia.mraid.ScheduledAction;
import com.smaato.sdk.richmedia.widget.ClosableView;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The callback dispatchers and the CSM banner presenter builder, driven as the SDK's presenters drive them. */
@RunWith(RobolectricTestRunner.class)
public class CallbackDispatchersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every Recorder in a test writes here, so the list shows the order of calls across recorders.
     * JUnit makes a new instance per test method, so each test starts with it empty.
     */
    private final List<String> calls = new ArrayList<>();

    /** Every listener kind the dispatchers hand to; each call is written down with who it was about. */
    final class Recorder implements BannerAdPresenter.Listener, InterstitialAdPresenter.Listener,
            InterstitialCsmAdPresenter.Listener, RewardedCsmAdPresenter.Listener, EventListener,
            CsmAdPresenterBuilder.PassbackUrlRequestListener, ResizeManager.Listener, RichMediaVisibilityTracker,
            SMABannerNetworkEvent, SMARewardedNetworkEvent, SMAInterstitialNetworkEvent, RichMediaWebView.Callback,
            BrowserView {
        /**
         * Used as the network name, in destroy and show entries, and by toString, so a Recorder
         * passed as the subject of a call prints as this name.
         */
        final String name;

        Recorder(String name) {
            this.name = name;
        }

        private void add(String call, Object about) {
            // A null subject adds only the call, so add("closed", null) gives "closed". Otherwise
            // the subject's toString follows a space.
            calls.add(call + (about == null ? "" : " " + about));
        }

        public void onAdError(AdPresenter p) { add("adError", p); }
        public void onAdImpressed(AdPresenter p) { add("impressed", p); }
        public void onTTLExpired(AdPresenter p) { add("ttl", p); }
        public void onAdClosed() { add("closed", null); }
        public void onAdResized() { add("resized", null); }
        public void onOpen(AdPresenter p) { add("open", p); }
        public void onAdClicked(AdPresenter p) { add("clicked", p); }
        public void onAdUnload(AdPresenter p) { add("unload", p); }
        public void onClose(AdPresenter p) { add("close", p); }
        public void onAdLoaded(CsmAdPresenter p) { add("csmLoaded", p); }
        public void onAdFailedToLoad(CsmAdPresenter p) { add("csmFailed", p); }
        public void onAdOpened(InterstitialCsmAdPresenter p) { add("csmOpened", p); }
        public void onAdClosed(InterstitialCsmAdPresenter p) { add("csmClosed", p); }
        public void onAdStarted(RewardedCsmAdPresenter p) { add("rewardedStarted", p); }
        public void onTTLExpired(RewardedCsmAdPresenter p) { add("rewardedTtl", p); }
        public void onAdReward(RewardedCsmAdPresenter p) { add("reward", p); }
        /**
         * Interstitial callbacks are recorded by ad space id, so InterstitialAd("space-1") shows
         * up as "space-1".
         */
        public void onAdLoaded(InterstitialAd ad) { add("interstitialLoaded", ad.adSpaceId); }
        public void onAdFailedToLoad(InterstitialRequestError e) { add("interstitialFailed", e.reason); }
        public void onAdOpened(InterstitialAd ad) { add("interstitialOpened", ad.adSpaceId); }
        public void onAdTTLExpired(InterstitialAd ad) { add("interstitialTtl", ad.adSpaceId); }
        public void onCallPassbackUrl(String url) { add("passback", url); }
        /**
         * Only the button's simple class name is kept, which gives "closeClicked ImageButton" for
         * the resize manager's close button.
         */
        public void onCloseClicked(View closeButton) { add("closeClicked", closeButton.getClass().getSimpleName()); }
        public void requestStartTracking() { add("track", null); }
        public void destroy() { add("destroy", name); }
        /**
         * The CSM builder and NetworkNamePredicate compare this name with the network in the ad
         * response.
         */
        public String getNetworkName() { return name; }
        public void onDestroy() { add("networkDestroyed", name); }
        public void showAd() { add("show", name); }
        public void onWebViewLoaded() { add("webViewLoaded", null); }
        public void onUrlClicked(String url) { add("urlClicked", url); }
        public void onRenderProcessGone() { add("renderGone", null); }
        /**
         * The message is quoted so its exact bounds appear in the recorded entry.
         */
        public void onAdViolation(String type, String message) { add("violation", type + " '" + message + "'"); }
        public void onError() { add("error", null); }
        public void closeBrowser() { add("closeBrowser", null); }
        public void showHostname(String hostname) { add("host", hostname); }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Wraps the network in an ad object with a passback URL, and casts the built presenter to the
     * banner implementation so the test can read its fields.
     */
    private static BannerCsmAdPresenterImpl build(BannerCsmAdPresenterBuilder builder, Network network) {
        return (BannerCsmAdPresenterImpl) builder.buildAdPresenter(new CsmAdObject(network, "https://example.com/pb"));
    }

    @Test
    public void csmBuilderPairsThePresenterWithTheNetworkNamedInTheResponse() {
        Recorder alpha = new Recorder("Alpha");
        Recorder custom = new Recorder("com.example.CustomBanner");
        List<SMABannerNetworkEvent> events = List.of(alpha, custom);
        Logger logger = new Logger();
        // The builder receives an interactor factory, a null second argument, the candidate
        // network events, a response parser, and the logger the built presenter must reuse.
        BannerCsmAdPresenterBuilder builder = new BannerCsmAdPresenterBuilder(CsmAdInteractor::new, null, events,
                new CsmAdResponseParser(), logger);

        // The name match ignores case: network "ALPHA" pairs with the Recorder named "Alpha".
        BannerCsmAdPresenterImpl byName = build(builder, new Network("ALPHA", null));
        assertSame(alpha, byName.networkEvent);
        assertSame(logger, byName.logger);
        // The interactor keeps the ad object as given, so the name stays "ALPHA" rather than the
        // matched recorder's spelling.
        assertEquals("ALPHA", byName.interactor.getAdObject().getNetwork().getName());
        // When the network also carries a second value, that value is matched against the names,
        // ignoring case, and it takes precedence. "com.example.custombanner" picks the custom
        // recorder even though "Alpha" alone would pick alpha.
        assertSame(custom, build(builder, new Network("Alpha", "com.example.custombanner")).networkEvent);
        // With no matching name the presenter is still built, with a null network event.
        assertNull(build(builder, new Network("Beta", null)).networkEvent);

        // Index 1 compares two strings exactly, so "alpha" does not match "Alpha". Index 2
        // compares against a network event's name while ignoring case.
        assertTrue(new NetworkNamePredicate("Alpha", 1).test("Alpha"));
        assertEquals(false, new NetworkNamePredicate("Alpha", 1).test("alpha"));
        assertTrue(new NetworkNamePredicate("alpha", 2).test(alpha));

        Recorder listener = new Recorder("listener");
        // Of the two consumer calls, only one callback reaches the listener: csmLoaded for this
        // presenter, as the final assertion shows.
        new BannerPresenterConsumer(byName, 0).accept(listener);
        View adView = new View(context);
        // The presenter's ad view is set through a static method. Consumer index 1 then adds it to
        // the content view as its first child.
        BannerCsmAdPresenterImpl.setAdView(byName, adView);
        CsmAdContentView contentView = new CsmAdContentView(context);
        new BannerPresenterConsumer(byName, 1).accept(contentView);
        assertSame(adView, contentView.getChildAt(0));
        assertEquals(List.of("csmLoaded " + byName), calls);
    }

    @Test
    public void eachKindReachesItsListenerCallbackWithItsPresenter() {
        Recorder listener = new Recorder("listener");
        // Each wrapping network listener below reports the presenter it wraps, not itself, as the
        // subject, as the expected entries show.
        BannerCsmAdPresenterImpl banner = new BannerCsmAdPresenterImpl(null, null, null, null);
        InterstitialCsmAdPresenterImpl interstitial = new InterstitialCsmAdPresenterImpl(null, new Recorder("net"));
        RewardedCsmAdPresenterImpl rewarded = new RewardedCsmAdPresenterImpl(new Recorder("net"));
        InterstitialRichMediaAdPresenter richMedia = new InterstitialRichMediaAdPresenter();
        InterstitialAd ad = new InterstitialAd("space-1");

        // There are 25 calls below and 25 expected entries, one per call and in the same order.
        // This first call records the banner's ttl.
        new AdCallbackDispatcher(new BannerCsmNetworkListener(banner), 1).accept(listener);
        new AdEventDispatcher(new BannerCsmNetworkListener(banner), 1).accept(listener);
        new ListenerConsumer(new BannerCsmNetworkListener(banner), 1).accept(listener);
        // The same dispatcher class reaches different callbacks depending on target type and
        // integer. On an InterstitialAd with 10 it records interstitialTtl with the ad space id.
        new AdCallbackDispatcher(ad, 10).accept(listener);
        new ListenerConsumer(ad, 15).accept(listener);
        // A request error is reported by its reason, "no fill".
        new CallbackConsumer(new InterstitialRequestError("space-1", "no fill"), 11).accept(listener);
        new AdCallbackDispatcher(new InterstitialCsmNetworkListener(interstitial), 11).accept(listener);
        new ListenerConsumer(new InterstitialCsmNetworkListener(interstitial), 16).accept(listener);
        new AdEventDispatcher(new InterstitialCsmNetworkListener(interstitial), 11).accept(listener);
        new CallbackConsumer(new InterstitialCsmNetworkListener(interstitial), 13).accept(listener);
        new AdCallbackDispatcher(new RewardedCsmNetworkListener(rewarded), 14).accept(listener);
        new AdEventDispatcher(new RewardedCsmNetworkListener(rewarded), 13).accept(listener);
        new ListenerConsumer(new RewardedCsmNetworkListener(rewarded), 17).accept(listener);
        new AdCallbackDispatcher(richMedia, 15).accept(listener);
        new AdEventDispatcher(richMedia, 16).accept(listener);
        new CallbackConsumer(richMedia, 16).accept(listener);
        new ListenerConsumer(richMedia, 19).accept(listener);
        // The unload callback wrapper also reports the richMedia presenter it wraps.
        new AdEventDispatcher(new InterstitialRichMediaAdPresenter.UnloadCallback(richMedia), 17).accept(listener);
        new CallbackConsumer(new InterstitialRichMediaAdPresenter.UnloadCallback(richMedia), 17).accept(listener);
        new ListenerConsumer(new InterstitialRichMediaAdPresenter.UnloadCallback(richMedia), 20).accept(listener);
        // A CSM ad object with a null network still hands its passback URL to onCallPassbackUrl.
        new AdEventDispatcher(new CsmAdObject(null, "https://example.com/pb"), 4).accept(listener);
        // The static consumers on EventConsumer take no target. The destroyers call onDestroy on
        // the network event passed in, so each entry carries that event's own name.
        EventConsumer.bannerAdClosedNotifier.accept(listener);
        EventConsumer.bannerEventDestroyer.accept(new Recorder("Alpha"));
        EventConsumer.rewardedEventDestroyer.accept(new Recorder("Beta"));
        // The JS prompt notifier reports a violation of type JS_PROMPT_DIALOG with no message
        // text.
        EventConsumer.jsPromptViolationNotifier.accept(listener);

        assertEquals(List.of("ttl " + banner, "csmLoaded " + banner, "csmFailed " + banner,
                "interstitialTtl space-1", "interstitialOpened space-1", "interstitialFailed no fill",
                "csmClosed " + interstitial, "csmOpened " + interstitial, "csmFailed " + interstitial,
                "csmLoaded " + interstitial, "csmLoaded " + rewarded, "rewardedTtl " + rewarded,
                "rewardedStarted " + rewarded, "close " + richMedia, "clicked " + richMedia, "open " + richMedia,
                "adError " + richMedia, "unload " + richMedia, "adError " + richMedia, "close " + richMedia,
                "passback https://example.com/pb", "closed", "networkDestroyed Alpha", "networkDestroyed Beta",
                "violation JS_PROMPT_DIALOG ''"), calls);
    }

    @Test
    public void trackersSchedulersAndDialogsAreReleasedOrRepeated() {
        InterstitialRichMediaAdPresenter richMedia = new InterstitialRichMediaAdPresenter();
        Recorder tracker = new Recorder("tracker");
        // The presenter holds its tracker in a reference with set and get. The attach listener's
        // dispatch destroys the tracker and clears the reference, which produces "destroy
        // tracker".
        richMedia.visibilityTracker.set(tracker);
        new AdCallbackDispatcher(new InterstitialRichMediaAttachListener(richMedia), 16).accept(tracker);
        assertNull(richMedia.visibilityTracker.get());

        List<String> ticks = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper());
        // The scheduler gets the main-looper handler, a 1000 ms delay, and an action that appends
        // tick.
        RepeatableActionScheduler scheduler = new RepeatableActionScheduler(handler, 1000L, () -> ticks.add("tick"));
        // The Runnable handed to the scheduled action runs at once, before any looper time passes,
        // so ticks holds only now.
        new AdCallbackDispatcher(new ScheduledAction(scheduler), 17).accept((Runnable) () -> ticks.add("now"));
        assertEquals(List.of("now"), ticks);
        // Advancing the main looper clock by one second fires the scheduler's action once.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(List.of("now", "tick"), ticks);

        ResizeManager resizeManager = new ResizeManager(new ClosableView(context));
        // Dispatching to the resize manager with a recorder as listener records one closeClicked
        // call whose button is an ImageButton.
        new AdCallbackDispatcher(resizeManager, 21).accept(new Recorder("resize"));

        com.smaato.sdk.richmedia.widget.ExpandDialogHolder holder = new com.smaato.sdk.richmedia.widget.ExpandDialogHolder();
        Dialog dialog = new Dialog(context);
        // The dialog is shown first, so the isShowing check below proves that the consumer
        // dismissed it.
        dialog.show();
        holder.dialog = dialog;
        // ListenerConsumer 26 dismisses the given dialog and clears the holder's reference.
        new ListenerConsumer(holder, 26).accept(dialog);
        assertNull(holder.dialog);
        assertEquals(false, dialog.isShowing());

        com.smaato.sdk.core.browser.BrowserPresenter browser = new com.smaato.sdk.core.browser.BrowserPresenter();
        // With no view attached yet, this call records nothing and does not fail. The same call
        // after a view is set records "host example.com".
        new CallbackConsumer(new BrowserPresenterCallback(browser), 3).accept("example.com");
        browser.view = new Recorder("browser");
        new CallbackConsumer(new BrowserPresenterCallback(browser), 3).accept("example.com");
        // The test produces only three entries: the tracker destroy, the close click, and the
        // hostname.
        assertEquals(List.of("destroy tracker", "closeClicked ImageButton", "host example.com"), calls);
    }

    @Test
    public void builderAndUriKindsSetTheirValue() {
        // On a Uri builder the consumers append query parameters: CallbackConsumer 2 adds mnn and
        // ListenerConsumer 4 adds mnsv, each with the given string as its value.
        Uri.Builder uri = Uri.parse("https://ads.example.com/v").buildUpon();
        new CallbackConsumer(uri, 2).accept("network");
        new ListenerConsumer(uri, 4).accept("1.2");
        Uri built = uri.build();
        assertEquals("network", built.getQueryParameter("mnn"));
        assertEquals("1.2", built.getQueryParameter("mnsv"));

        Ad.Builder ad = new Ad.Builder();
        // On VAST model builders the same classes set fields instead. The integers overlap with
        // the other tests but act by class and target type; for example, 29 sets Linear duration,
        // AdSystem version or Tracking event depending on the class and builder.
        new AdCallbackDispatcher(ad, 25).accept("video");
        new ListenerConsumer(ad, 28).accept(Boolean.TRUE);
        AdSystem.Builder system = new AdSystem.Builder();
        new AdCallbackDispatcher(system, 26).accept("server");
        new ListenerConsumer(system, 29).accept("4.1");
        Linear.Builder linear = new Linear.Builder();
        new AdCallbackDispatcher(linear, 29).accept("00:00:15");
        Tracking.Builder tracking = new Tracking.Builder();
        // The event enum passes unchanged into the tracking builder.
        new CallbackConsumer(tracking, 29).accept(VastEvent.MIDPOINT);
        assertEquals("video", ad.adType);
        assertEquals(Boolean.TRUE, ad.conditionalAd);
        assertEquals("server", system.serverName);
        assertEquals("4.1", system.version);
        assertEquals("00:00:15", linear.duration);
        assertEquals(VastEvent.MIDPOINT, tracking.vastEvent);
    }
}
