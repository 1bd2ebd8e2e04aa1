/*
 * JUnit tests, run under Robolectric, that build each hub class around a real SDK object and an
 * int, run one entry point, and check what that object then did. Every test appends what it sees
 * to the shared calls list, through anonymous listeners, RecordingLogger and RecordingContentView,
 * and then compares the whole list at once, so both which events fired and their order are
 * asserted. JUnit makes a new instance for each test, so calls starts empty every time. The tests
 * also set and read SDK fields directly, such as fired, state, inBackground and progressBar, to
 * arrange a case and observe its outcome.
 */
package app.playback;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import app.callback.CallbackAdapter;
import app.callback.TaskRunnable;
import app.callbacks.MenuActionCallback;
import app.callbacks.MultiPurposeCallback;
import app.callbacks.PresenterRegistrationCallback;
import app.click.ActionClickListener;
import app.image.callbacks.ClickListener;
import bidding.BidAd;
import bidding.BidResponse;
import content.input.TaskWrapper;
import mediation.InterstitialAdapter;
import presenters.PresenterRegistry;

import com.smaato.sdk.banner.ad.BannerAdLoaderPlugin;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.AdStateMachine;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.api.ApiAdResponse;
import com.smaato.sdk.core.appbgdetection.AppBackgroundDetector;
import com.smaato.sdk.core.configcheck.AppConfigChecker;
import com.smaato.sdk.core.csm.CsmAdPresenter;
import com.smaato.sdk.core.framework.AdPresenterModuleInterface;
import com.smaato.sdk.core.locationaware.LocationAwareLgpdImpl;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.ub.UbId;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ad.ImageAdInteractor;
import com.smaato.sdk.image.ad.ImageAdObject;
import com.smaato.sdk.image.ui.StaticImageAdContentView;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.interstitial.ad.InterstitialAdLoaderPlugin;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdImpl;
import com.smaato.sdk.interstitial.csm.InterstitialCsmPresenterListener;
import com.smaato.sdk.rewarded.csm.RewardedCsmAdImpl;
import com.smaato.sdk.rewarded.csm.RewardedCsmPresenterListener;
import com.smaato.sdk.richmedia.ad.RichMediaAdObject;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.build.VastResult;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.player.VastVideoPlayerCreator;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.widget.VastVideoPlayerView;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Smaato branches of the merged hubs in app/callback, app/callbacks, content/input and the image click listeners. */
@RunWith(RobolectricTestRunner.class)
public class SmaatoCallbackHubsTest {
    /**
     * Robolectric's application, used as the Context for every view built here.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Mixes strings and objects. Expected lists are built with List.of and compared element by
     * element with equals, so entries such as adapter and rewarded match by their own equality.
     */
    private final List<Object> calls = new ArrayList<>();

    /**
     * Each log call becomes one "level DOMAIN message" string, and the varargs are dropped. For
     * example, the repository failure below is recorded as "error CORE load failed".
     */
    final class RecordingLogger extends Logger {
        @Override public void error(LogDomain domain, String message, Object... args) { calls.add("error " + domain + " " + message); }
        @Override public void info(LogDomain domain, String message, Object... args) { calls.add("info " + domain + " " + message); }
    }

    /**
     * Records each progress toggle instead of drawing it, so the click tests can assert that
     * progress was shown and then hidden, in that order.
     */
    final class RecordingContentView extends StaticImageAdContentView {
        RecordingContentView() { super(context); }
        @Override public void showProgressIndicator(boolean show) { calls.add("progress " + show); }
    }

    /**
     * Checks four things: bid mapping into AdMarkup, the predicate branches, the run/invoke/close
     * actions, and byte writing.
     */
    @Test
    public void callbackAdapterMapsBidsAppliesFiltersAndRunsSdkActions() throws IOException {
        BidAd.Details details = new BidAd.Details() {
            public String adFormat() { return "VIDEO"; }
            public String impressionCountingType() { return "STANDARD"; }
            // A relative lifetime: the assertion below requires expiresAt to land 60_000 after the
            // moment of mapping.
            public long expiry() { return 60_000; }
            public String adSpaceId() { return "space"; }
        };
        BidAd ad = new BidAd() {
            public String markup() { return "<ad/>"; }
            public Details details() { return details; }
        };
        BidResponse response = new BidResponse() {
            public BidAd ad() { return ad; }
            public String sessionId() { return "session"; }
        };
        // Taken before apply, so before + 60_000 and the later clock read + 60_000 bracket
        // whatever time the mapper read.
        long before = System.currentTimeMillis();
        // apply returns Object, hence the cast to reach the AdMarkup fields.
        AdMarkup markup = (AdMarkup) new CallbackAdapter(new com.smaato.sdk.iahb.BidResponseMapper(), 22).apply(response);
        // Five fields are joined into one string, so a single assertion fixes both their values
        // and which field holds which value.
        assertEquals("<ad/> VIDEO STANDARD session space", markup.markup + " " + markup.adFormat + " "
                + markup.impressionCountingType + " " + markup.sessionId + " " + markup.adSpaceId);
        assertTrue(markup.expiresAt >= before + 60_000 && markup.expiresAt <= System.currentTimeMillis() + 60_000);

        // The module lambda records the format it is asked about. The following assertion shows
        // that the hub asks with null and reports true.
        AdPresenterModuleInterface module = format -> calls.add("asked " + format);
        assertTrue(new CallbackAdapter(null, 17).test(module));
        assertEquals(List.of("asked null"), calls);
        // A checker built with all-null parts still answers: true for String.class, false for
        // null.
        AppConfigChecker checker = new AppConfigChecker(null, null, null);
        assertTrue(new CallbackAdapter(checker, 18).test(String.class));
        assertFalse(new CallbackAdapter(checker, 18).test(null));
        assertFalse(new CallbackAdapter(new InterstitialAdLoaderPlugin(), 23).test(null));
        VastEventTracker tracker = new VastEventTracker();
        Tracking tracking = new Tracking();
        // The same adapter is tested before and after the Tracking joins tracker.fired. It goes
        // from true to false, which shows the fired set is read at call time and not when the
        // adapter is built.
        CallbackAdapter notFiredYet = new CallbackAdapter(tracker, 0);
        assertTrue(notFiredYet.test(tracking));
        tracker.fired.add(tracking);
        assertFalse(notFiredYet.test(tracking));

        // invoke runs a Runnable, while run closes a Closeable. Both append to calls in call
        // order.
        new CallbackAdapter((Runnable) () -> calls.add("ran"), 0).invoke();
        new CallbackAdapter((Closeable) () -> calls.add("closed"), 0).run();
        assertEquals(List.of("asked null", "ran", "closed"), calls);
        IOException failure = new IOException("disk");
        // assertSame proves the IOException from close propagates as the same instance, not
        // wrapped.
        assertSame(failure, assertThrows(IOException.class,
                () -> new CallbackAdapter((Closeable) () -> { throw failure; }, 0).run()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // writeTo copies the bytes unchanged, so decoding them as UTF-8 gives back "a=1".
        new CallbackAdapter("a=1".getBytes(UTF_8), 0).writeTo(out);
        assertEquals("a=1", out.toString("UTF-8"));
    }

    /**
     * Runs TaskRunnable against banners, CSM ads, an interstitial adapter and two views. Several
     * runs must only complete without adding to calls.
     */
    @Test
    public void taskRunnableTellsListenersAndViews() {
        BannerView banner = new BannerView(context);
        // Only failures and clicks are recorded, so running the banner shows up only as "clicked".
        banner.setEventListener(new BannerView.EventListener() {
            public void onAdLoaded(BannerView view) { }
            public void onAdFailedToLoad(BannerView view, BannerError error) { calls.add("failed " + error); }
            public void onAdImpression(BannerView view) { }
            public void onAdClicked(BannerView view) { calls.add("clicked"); }
            public void onAdTTLExpired(BannerView view) { }
        });
        new TaskRunnable(banner, 12).run();
        // Running the loader's LoadCallback reports an AD_UNLOADED failure to the banner's
        // listener.
        new TaskRunnable(new BannerViewLoader.LoadCallback(new BannerViewLoader(banner)), 13).run();
        // A loader whose view is gone skips the failure.
        new TaskRunnable(new BannerViewLoader.LoadCallback(new BannerViewLoader(null)), 13).run();
        new TaskRunnable((CsmAdPresenter) () -> calls.add("released"), 14).run();
        // This run and the next one add nothing: the expected list goes straight from "released"
        // to the interstitial error, so they only need to complete.
        new TaskRunnable(new LocationAwareLgpdImpl(), 15).run();
        new TaskRunnable(context, 16).run();
        InterstitialCsmAdImpl interstitial = new InterstitialCsmAdImpl("space", new EventListener() {
            public void onAdLoaded(InterstitialAd ad) { }
            public void onAdFailedToLoad(InterstitialRequestError error) { }
            public void onAdOpened(InterstitialAd ad) { }
            public void onAdTTLExpired(InterstitialAd ad) { }
            // Records the ad's space id with the error. The expected entry is "error space
            // INTERNAL_ERROR".
            @Override public void onAdError(InterstitialAd ad, InterstitialError error) { calls.add("error " + ad.adSpaceId + " " + error); }
        });
        new TaskRunnable(new InterstitialCsmPresenterListener(interstitial), 17).run();
        InterstitialAdapter adapter = new InterstitialAdapter();
        // adListener = calls::add, so the adapter itself is what gets recorded.
        adapter.adListener = calls::add;
        new TaskRunnable(new InterstitialAdapter.CloseHandler(adapter), 18).run();
        RewardedCsmAdImpl rewarded = new RewardedCsmAdImpl(null, null, null, new com.smaato.sdk.rewarded.EventListener() {
            public void onAdLoaded(Object ad) { }
            // Records the ad object passed to onAdStarted. The expected list ends with rewarded,
            // the same object.
            @Override public void onAdStarted(Object ad) { calls.add(ad); }
        });
        new TaskRunnable(new RewardedCsmPresenterListener(rewarded), 19).run();
        assertEquals(List.of("clicked", "failed AD_UNLOADED", "released", "error space INTERNAL_ERROR", adapter, rewarded), calls);

        RichMediaAdContentView richMedia = new RichMediaAdContentView(context);
        com.smaato.sdk.richmedia.ad.BannerRichMediaAdPresenter richPresenter = new com.smaato.sdk.richmedia.ad.BannerRichMediaAdPresenter();
        // The local richMedia keeps a strong reference for the whole test, so the weak reference
        // cannot be cleared before ErrorCallback reads it.
        richPresenter.contentViewRef = new WeakReference<>(richMedia);
        new TaskRunnable(new com.smaato.sdk.richmedia.ad.BannerRichMediaAdPresenter.ErrorCallback(richPresenter), 20).run();
        // ErrorCallback hides the rich media progress bar through the presenter's content view
        // reference.
        assertEquals(View.GONE, richMedia.progressBar.getVisibility());
        VastVideoPlayerView player = new VastVideoPlayerView(context);
        new TaskRunnable(player, 21).run();
        // Running the player itself hides its own progress bar.
        assertEquals(View.GONE, player.progressBar.getVisibility());
    }

    /**
     * Covers forwarding of VAST build results, collection of child parse errors, storing a build
     * failure, and presenter registration by UUID.
     */
    @Test
    public void callbacksHandOnVastResultsParseErrorsAndPresenters() {
        // One consumer appends to calls. It is passed as both sinks where two are taken, so double
        // delivery shows up as duplicates.
        NonNullConsumer consumer = calls::add;
        Either<String, Exception> built = new Either<>("player", null);
        // The expected list holds built itself, so the whole Either is passed on, not its left
        // value.
        new MenuActionCallback(new VastVideoPlayerCreator(), new Logger(), consumer).accept(built);
        new MultiPurposeCallback(consumer, consumer, 7).accept("twice");
        VastResult result = new VastResult();
        // The HashSet is not calls, so the VastResult appears only once: from the consumer.
        new MultiPurposeCallback(new HashSet<>(), consumer, 8).accept(result);
        assertEquals(List.of(built, "twice", "twice", result), calls);

        // A child result holding one ParseError. Each builder branch below copies that error into
        // the shared errors list, which gives three equal entries.
        ParseError error = new ParseError("Tracking", "bad offset", null);
        ParseResult<Object> child = new ParseResult<>(null, List.of(error));
        List<Object> errors = new ArrayList<>();
        new MultiPurposeCallback(new Companion.Builder(), errors, 9).accept(child);
        new MultiPurposeCallback(new Creative.Builder(), errors, 10).accept(child);
        new MultiPurposeCallback(new Linear.Builder(), errors, 0).accept(child);
        assertEquals(List.of(error, error, error), errors);

        com.smaato.sdk.richmedia.ad.RichMediaAdPresenterBuilder builder = new com.smaato.sdk.richmedia.ad.RichMediaAdPresenterBuilder();
        IllegalStateException failure = new IllegalStateException("no ad object");
        // invoke stores the failure on the builder. assertSame shows the exception is kept as the
        // same instance.
        new MultiPurposeCallback(builder, new ApiAdResponse(), 3).invoke(failure);
        assertSame(failure, builder.lastError);

        PresenterRegistry registry = new PresenterRegistry();
        UUID id = UUID.randomUUID();
        // Both presenters are built from nulls. Only their identity matters for the registry
        // checks.
        InterstitialAdPresenter first = new com.smaato.sdk.image.ad.InterstitialImageAdPresenter(null, null, null, null, null);
        InterstitialAdPresenter second = new com.smaato.sdk.image.ad.InterstitialImageAdPresenter(null, null, null, null, null);
        // Registering returns the presenter that was there before: null for a fresh id, then first
        // when second replaces it. A lookup returns the current presenter (second), and an unknown
        // UUID gives null.
        assertNull(new PresenterRegistrationCallback(registry, id, first).get());
        assertSame(first, new PresenterRegistrationCallback(registry, id, second).get());
        assertSame(second, new MultiPurposeCallback(registry, id, 0).get());
        assertNull(new MultiPurposeCallback(registry, UUID.randomUUID(), 0).get());
    }

    /**
     * TaskWrapper cases: format checks, logging a repository failure, handing on an id, returning
     * an ad object, and counting down a latch.
     */
    @Test
    public void taskWrapperChecksFormatsLogsErrorsAndHandsOnIds() {
        assertFalse(new TaskWrapper(new BannerAdLoaderPlugin(), 15).test(null));
        AdPresenterModuleInterface module = format -> calls.add("asked " + format);
        assertTrue(new TaskWrapper(null, 16).test(module));
        // The repository logs through RecordingLogger. invoke with an exception logs its message
        // at error level under the CORE domain.
        com.smaato.sdk.core.repository.AdRepositoryImpl repository = new com.smaato.sdk.core.repository.AdRepositoryImpl(new RecordingLogger(), null, null);
        new TaskWrapper(repository, 17).invoke(new IllegalStateException("load failed"));
        new TaskWrapper((Consumer) value -> calls.add("id " + value), 18).invoke(new UbId("ub-1"));
        assertEquals(List.of("asked null", "error CORE load failed", "id ub-1"), calls);

        RichMediaAdObject adObject = new RichMediaAdObject();
        // apply returns the same RichMediaAdObject it was given.
        assertSame(adObject, new TaskWrapper(new com.smaato.sdk.richmedia.ad.RichMediaAdPresenterBuilder(), 0).apply(adObject));
        CountDownLatch latch = new CountDownLatch(1);
        // A single invoke brings a count-one latch to zero.
        new TaskWrapper(latch, 0).invoke();
        assertEquals(0, latch.getCount());
    }

    /**
     * Shows that a click is only logged while the app is in the background, and otherwise moves
     * the interactor to CLICKED and shows, then hides, progress.
     */
    @Test
    public void imageAdClicksAreOnlyLoggedInTheBackgroundAndElseFollowTheClickUrl() {
        StaticImageAdContentView view = new RecordingContentView();
        // The presenter's collaborators are assigned field by field rather than through a
        // constructor.
        com.smaato.sdk.image.ad.BannerImageAdPresenter banner = new com.smaato.sdk.image.ad.BannerImageAdPresenter();
        banner.logger = new RecordingLogger();
        banner.interactor = new ImageAdInteractor(new ImageAdObject(null, "https://ads.example/click"));
        banner.appBackgroundDetector = new AppBackgroundDetector(null);
        banner.contentView.set(view);
        // In the background the click is logged at info and skipped: the state stays INIT and no
        // progress entry is recorded.
        banner.appBackgroundDetector.inBackground = true;
        new ActionClickListener(banner, 3).onClick(view);
        assertEquals(AdStateMachine.State.INIT, banner.interactor.state);
        // In the foreground the click reaches the interactor (CLICKED) and records "progress true"
        // then "progress false".
        banner.appBackgroundDetector.inBackground = false;
        new ActionClickListener(banner, 3).onClick(view);
        assertEquals(AdStateMachine.State.CLICKED, banner.interactor.state);
        assertEquals(List.of("info AD skipping click event, because app is in background", "progress true", "progress false"), calls);

        // Cleared so the interstitial run is compared on its own.
        calls.clear();
        AppBackgroundDetector detector = new AppBackgroundDetector(null);
        // A mailto click target. The foreground click below logs "The url seems to be invalid" and
        // reports onAdError, both between showing and hiding the progress.
        ImageAdInteractor interactor = new ImageAdInteractor(new ImageAdObject(null, "mailto:ads@example"));
        com.smaato.sdk.image.ad.InterstitialImageAdPresenter interstitial = new com.smaato.sdk.image.ad.InterstitialImageAdPresenter(new RecordingLogger(), interactor, null, null, detector);
        interstitial.listener = new InterstitialAdPresenter.Listener() {
            public void onOpen(AdPresenter presenter) { }
            public void onAdClicked(AdPresenter presenter) { }
            public void onAdUnload(AdPresenter presenter) { }
            public void onClose(AdPresenter presenter) { }
            // Records whether the error came from this presenter or another, so the expected "ad
            // error" proves the listener gets the right presenter.
            public void onAdError(AdPresenter presenter) { calls.add(presenter == interstitial ? "ad error" : "other error"); }
            public void onAdImpressed(AdPresenter presenter) { }
            public void onTTLExpired(AdPresenter presenter) { }
        };
        // ClickListener gets the content view through an AtomicReference.
        ClickListener click = new ClickListener(interstitial, new AtomicReference<>(view), 0);
        // The same background-then-foreground sequence as the banner, with the same expected
        // order.
        detector.inBackground = true;
        click.onClick(view);
        assertEquals(AdStateMachine.State.INIT, interactor.state);
        detector.inBackground = false;
        click.onClick(view);
        assertEquals(AdStateMachine.State.CLICKED, interactor.state);
        assertEquals(List.of("info AD skipping click event, because app is in background", "progress true",
                "error AD The url seems to be invalid", "ad error", "progress false"), calls);
    }
}
