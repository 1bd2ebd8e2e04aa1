/*
 * JUnit tests, run under Robolectric, for the dispatch and playback hubs: DispatchTask,
 * CallbackTask, PresenterTask, CallbackAdapter, DispatchFunction, CallbackRunnable and
 * DispatchRunnable. Each test hands a hub what its SDK caller would, then runs it. Observed events
 * are appended to the shared calls list, mostly through recorder proxies that log each method name
 * followed by its arguments. The expected lists then fix both which events fired and their order.
 * Other outcomes are read from Robolectric shadows (started intents, logs, destroyed web views),
 * from view state, and from a LoopbackServer's request log.
 */
package app.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import ads.component.LoopbackServer;

import app.click.ActionClickListener;
import app.dispatch.CallbackRunnable;
import app.dispatch.DispatchRunnable;
import app.image.callbacks.ClickListener;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.ad.AdLoader;
import com.smaato.sdk.core.ad.AdLoaderException;
import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.ad.AdStateMachine;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.smaato.sdk.core.appbgdetection.AppBackgroundListener;
import com.smaato.sdk.core.appbgdetection.AppBackgroundDetector;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.Callback;
import com.smaato.sdk.core.network.Response;
import com.smaato.sdk.core.network.NetworkCall;
import com.smaato.sdk.core.repository.AdRepository;
import com.smaato.sdk.core.repository.AdTypeStrategy;
import com.smaato.sdk.core.tracker.VisibilityTracker;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.image.ad.ImageAdInteractor;
import com.smaato.sdk.image.ad.ImageAdObject;
import com.smaato.sdk.image.ad.BannerImageAdPresenter;
import com.smaato.sdk.image.ad.InterstitialImageAdPresenter;
import com.smaato.sdk.image.ui.StaticImageAdContentView;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAdActivity;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdImpl;
import com.smaato.sdk.interstitial.csm.InterstitialCsmPresenterListener;
import com.smaato.sdk.nativead.NativeAdResponse;
import com.smaato.sdk.nativead.view.ViewVisibilityObserver;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;
import com.smaato.sdk.rewarded.csm.RewardedCsmAdImpl;
import com.smaato.sdk.rewarded.csm.RewardedCsmPresenterListener;
import com.smaato.sdk.rewarded.csm.RewardedCsmAdPresenterImpl;
import com.smaato.sdk.rewarded.widget.RewardedInterstitialAdActivity;
import com.smaato.sdk.richmedia.ad.tracker.RichMediaVisibilityTracker;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.CompanionAds;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.player.VastVideoPlayerClickCallback;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import common.RelayoutView$LayoutTask;

import http.HttpCall;
import http.HttpCall$Dispatcher$Task;
import http.HttpCallback;
import http.HttpResponse;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import reactive.SubscribeTask;
import rewardedads.RewardedAdFactory;
import rewardedads.RewardedAdSession;
import rewardedads.RewardedAdSessionClickHandler;
import rewardedads.RewardedCsmLoader;
import stream.EventStream;

import trackers.TrackerReporter;

/** The Smaato branches of the playback and dispatch hubs, each run with what its SDK caller hands in. */
@RunWith(RobolectricTestRunner.class)
public class SmaatoPlaybackHubsTest {
    /**
     * The application object: a Context for views and activities, and the shadow whose started
     * intents the tests inspect.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by recorder proxies and lambdas. JUnit's new instance per test means it starts empty
     * in each test.
     */
    private final List<Object> calls = new ArrayList<>();

    /** A listener that writes down each call: the method's name, then its arguments. */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // A dynamic proxy that implements the given interface. equals, hashCode and toString are
        // answered by identity and the simple name without being recorded, so proxies can sit in
        // expected lists and print readably. Every other method appends its name, then its
        // arguments, and returns null. A method with a primitive return type would therefore throw
        // on unboxing that null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return type.getSimpleName();
                default:
                    calls.add(method.getName());
                    // A no-argument call gets args as null, so only its name is recorded.
                    if (args != null) {
                        calls.addAll(Arrays.asList(args));
                    }
                    return null;
            }
        });
    }

    /**
     * Each DispatchTask run forwards one event. The first list asserts the recorded events in
     * order. The second block checks effects on an activity and on views.
     */
    @Test
    public void dispatchTaskForwardsEachSmaatoEvent() {
        BannerView banner = new BannerView(app);
        banner.setEventListener(recorder(BannerView.EventListener.class));
        // The banner's recorded listener receives onAdImpression with the banner itself.
        new DispatchTask(banner, 10).run();
        AppBackgroundAwareHandler handler = new AppBackgroundAwareHandler();
        // The pause callback records "paused" when the background listener dispatches.
        handler.onPause = () -> calls.add("paused");
        new DispatchTask(new AppBackgroundListener(handler), 11).run();
        InterstitialCsmAdImpl interstitial = new InterstitialCsmAdImpl("space", recorder(EventListener.class));
        new DispatchTask(new InterstitialCsmPresenterListener(interstitial), 16).run();
        new DispatchTask(new NativeAdViewModel() {
            @Override
            public void launchPrivacyUrl() {
                calls.add("privacy");
            }
        }, 17).run();
        // This run and the VastVideoPlayerClickCallback run add nothing to calls. They only need
        // to complete.
        new DispatchTask(new ViewVisibilityObserver(), 18).run();
        RewardedCsmAdImpl rewarded = new RewardedCsmAdImpl(null, null, null, recorder(com.smaato.sdk.rewarded.EventListener.class));
        new DispatchTask(new RewardedCsmPresenterListener(rewarded), 21).run();
        new DispatchTask(new VastVideoPlayerClickCallback(new VastVideoPlayerPresenter()), 23).run();
        assertEquals(List.of("onAdImpression", banner, "paused", "onAdOpened", interstitial, "privacy", "onAdReward", rewarded), calls);

        // Built through setup so the activity is live. isFinishing then shows the task called
        // finish.
        InterstitialAdActivity activity = Robolectric.buildActivity(InterstitialAdActivity.class).setup().get();
        new DispatchTask(activity, 15).run();
        assertTrue(activity.isFinishing());
        RichMediaWebView webView = new RichMediaWebView(app);
        new DispatchTask(webView, 22).run();
        assertTrue(shadowOf(webView).wasDestroyCalled());
        VastElementView element = new VastElementView(app);
        // Hidden first, so reading VISIBLE afterwards proves the task showed the element.
        element.setVisibility(View.GONE);
        new DispatchTask(element, 24).run();
        assertEquals(View.VISIBLE, element.getVisibility());
        View view = new View(app);
        // Laid out once so the pending layout request is cleared. assertFalse confirms that
        // starting point before the task requests layout again.
        view.layout(0, 0, 10, 10);
        assertFalse(view.isLayoutRequested());
        new DispatchTask(new RelayoutView$LayoutTask(view), 27).run();
        assertTrue(view.isLayoutRequested());
    }

    /**
     * A valid ad is stored under a fresh key and its activity is started. An invalid ad is logged
     * and nothing is started. A click is forwarded with the session.
     */
    @Test
    public void rewardedSessionShowsAValidAdUnderAFreshKeyOnlyAndForwardsClicks() {
        RewardedAdSession session = new RewardedAdSession();
        // An AdObject whose check returns true counts as valid for showing.
        RewardedAdSession.AdObject valid = () -> true;
        session.adObject = valid;
        session.keySupplier = () -> "key-1";
        session.storage = new HashMap<>();
        session.context = app;
        session.logger = new Logger();
        session.listener = recorder(RewardedAdSession.Listener.class);
        new DispatchTask(session, 19).run();
        // The key from keySupplier is stored under the ad object and also sent as the "key" extra
        // of the started activity.
        assertEquals("key-1", session.storage.get(valid));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RewardedInterstitialAdActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("key-1", started.getStringExtra("key"));

        // With an ad that fails the check, storage keeps its single entry, no further activity is
        // started, and a message goes to the REWARDED log tag.
        session.adObject = () -> false;
        new DispatchTask(session, 19).run();
        assertEquals(1, session.storage.size());
        // getNextStartedActivity removes what it returns, so after the earlier read this null
        // means the second run started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("REWARDED").get(0).msg.contains("already shown on screen or expired"));

        new DispatchTask(new RewardedAdSessionClickHandler(session), 20).run();
        // The click handler calls onAdClicked with the session as its argument.
        assertEquals(List.of("onAdClicked", session), calls);
    }

    /**
     * Emitter state is set field by field: queue holds items, requested is the demand, pending is
     * checked after the drains, and downstream receives the items.
     */
    @Test
    public void eventStreamDrainsPerPassLoopsForMissedRequestsAndEndsOnce() {
        EventStream.Emitter emitter = new EventStream.Emitter();
        // Made before downstream is assigned, so the onNext closure can re-enter the same task.
        DispatchTask drain = new DispatchTask(emitter, 12);
        emitter.downstream = new com.smaato.sdk.core.flow.Emitter<Object>() {
            public void onNext(Object value) {
                calls.add(value);
                if ("a".equals(value)) {
                    // a request made while the pass runs is only counted; the running pass loops for it
                    emitter.queue.add("late");
                    drain.run();
                }
            }

            public void onError(Throwable error) {
                calls.add(error);
            }

            public void onComplete() {
                calls.add("complete");
            }
        };
        emitter.queue.add("a");
        emitter.requested.set(1);
        // One queued item and a demand of one start the first pass. "a" triggers the re-entrant
        // run inside onNext.
        drain.run();
        // A second run after the stream has ended: "complete" still appears only once, and pending
        // ends at zero.
        drain.run();
        assertEquals(List.of("a", "late", "complete"), calls);
        assertEquals(0, emitter.pending.get());

        EventStream.Emitter failed = new EventStream.Emitter();
        failed.downstream = emitter.downstream;
        // With error set, draining calls onError. Index 3 is the next slot after "a", "late" and
        // "complete".
        failed.error = new IllegalStateException("stream failed");
        new DispatchTask(failed, 12).run();
        assertSame(failed.error, calls.get(3));
    }

    /**
     * Checks when the progress bar ends hidden after an image click, and that an invalid click
     * target reports an error.
     */
    @Test
    public void imageAdClicksHideTheProgressOrReportAnInvalidUrl() {
        Logger logger = new Logger();
        AppBackgroundDetector detector = new AppBackgroundDetector(logger);
        StaticImageAdContentView view = new StaticImageAdContentView(app);
        BannerImageAdPresenter banner = new BannerImageAdPresenter();
        banner.logger = logger;
        banner.appBackgroundDetector = detector;
        banner.interactor = new ImageAdInteractor(new ImageAdObject(null, "https://example.com/click"));
        banner.contentView.set(view);
        // With contentView set, the click ends with the progress bar GONE and the interactor
        // CLICKED.
        new ActionClickListener(banner, 3).onClick(view);
        assertEquals(View.GONE, view.progressBar.getVisibility());
        assertEquals(AdStateMachine.State.CLICKED, banner.interactor.state);
        // With contentView cleared, the same click leaves the bar VISIBLE, so hiding goes through
        // the presenter's contentView and not through the clicked view.
        banner.contentView.set(null);
        new ActionClickListener(banner, 3).onClick(view);
        assertEquals(View.VISIBLE, view.progressBar.getVisibility());

        AtomicReference<StaticImageAdContentView> shown = new AtomicReference<>(view);
        InterstitialImageAdPresenter opened = new InterstitialImageAdPresenter(logger, new ImageAdInteractor(new ImageAdObject(null, "https://example.com/click")), null, null, detector);
        new ClickListener(opened, shown, 0).onClick(view);
        assertEquals(View.GONE, view.progressBar.getVisibility());
        // A task given an empty AtomicReference only has to complete.
        new DispatchTask(new AtomicReference<>(), 14).run();

        // A click target that is not a URL: the bar still ends GONE, the listener gets onAdError
        // with the presenter, and "The url seems to be invalid" is logged under the AD tag.
        InterstitialImageAdPresenter invalid = new InterstitialImageAdPresenter(logger, new ImageAdInteractor(new ImageAdObject(null, "not a url")), null, null, detector);
        invalid.listener = recorder(InterstitialAdPresenter.Listener.class);
        new ClickListener(invalid, shown, 0).onClick(view);
        assertEquals(View.GONE, view.progressBar.getVisibility());
        assertEquals(List.of("onAdError", invalid), calls);
        assertEquals("The url seems to be invalid", ShadowLog.getLogsForTag("AD").get(0).msg);

        // The interactor's invalid target makes the task run the second Runnable. Index 2 follows
        // the two onAdError entries.
        new CallbackTask(invalid.interactor, (Runnable) () -> calls.add("opened"), (Runnable) () -> calls.add("failed"), 5).run();
        assertEquals("failed", calls.get(2));
    }

    /**
     * Exercises CallbackTask and PresenterTask: listener runs that record nothing, content
     * loading, HTTP delivery and cancellation, and building a rewarded ad.
     */
    @Test
    public void callbackAndPresenterTasksLoadContentDeliverHttpAndBuildRewardedAds() {
        new CallbackTask(recorder(EventListener.class), "publisher", "space", 6).run();
        new PresenterTask(recorder(EventListener.class), "publisher", "space", 6).run();
        // Neither run calls any listener method, so calls stays empty.
        assertEquals(List.of(), calls);

        FrameLayout frame = new FrameLayout(app);
        RichMediaAdContentView content = new RichMediaAdContentView(app);
        new CallbackTask(frame, content, app, 7).run();
        // The content view is added as the frame's first child, and its environment carries the
        // application's package name.
        assertSame(content, frame.getChildAt(0));
        assertEquals(app.getPackageName(), content.environment.packageName);

        HttpCall call = new HttpCall();
        HttpResponse response = new HttpResponse();
        HttpCallback callback = recorder(HttpCallback.class);
        new CallbackTask(new HttpCall$Dispatcher$Task(call), callback, response, 9).run();
        // Once the canceller is marked canceled, the same response is delivered as onFailure with
        // an IOException instead.
        call.canceller.canceled = true;
        new CallbackTask(new HttpCall$Dispatcher$Task(call), callback, response, 9).run();
        // Only the first five entries are compared with equals. The sixth is a new IOException, so
        // it is checked by its message.
        assertEquals(List.of("onResponse", call, response, "onFailure", call), calls.subList(0, 5));
        assertEquals("Canceled", ((IOException) calls.get(5)).getMessage());
        calls.clear();

        // The loader's environment provides the factory and logger the built ad receives.
        RewardedCsmLoader loader = new RewardedCsmLoader();
        loader.environment = new RewardedCsmLoader.Environment();
        loader.environment.factory = new RewardedAdFactory();
        loader.environment.logger = new Logger();
        com.smaato.sdk.rewarded.EventListener listener = recorder(com.smaato.sdk.rewarded.EventListener.class);
        RewardedCsmAdPresenterImpl presenter = new RewardedCsmAdPresenterImpl(null);
        // Running the task calls onAdLoaded with a new RewardedCsmAdImpl. The ad holds the given
        // presenter, the listener and the environment's logger, and its handler is on the main
        // looper.
        new PresenterTask(loader, listener, presenter, 7).run();
        assertEquals("onAdLoaded", calls.get(0));
        RewardedCsmAdImpl ad = (RewardedCsmAdImpl) calls.get(1);
        assertSame(presenter, ad.presenter);
        assertSame(listener, ad.eventListener);
        assertSame(loader.environment.logger, ad.logger);
        assertSame(Looper.getMainLooper(), ad.handler.getLooper());
    }

    @Test
    public void adapterAndFunctionComposeParseForwardAndTest() {
        CheckedFunction<String, String> first = value -> value + "1";
        CheckedFunction<String, String> second = value -> value + "2";
        // Composes left to right: "v" becomes "v1" and then "v12".
        assertEquals("v12", new CallbackAdapter(first, second, 6).apply("v"));

        List<ParseError> errors = new ArrayList<>();
        ParseError error = new ParseError("Child", "bad", null);
        // Each builder branch copies the child result's errors into the shared list, one entry per
        // branch.
        new CallbackAdapter(new Companion.Builder(), errors, 11).accept(new ParseResult<>(null, List.of(error)));
        new CallbackAdapter(new InLine.Builder(), errors, 12).accept(new ParseResult<>(null, List.of(error)));
        new CallbackAdapter(new Linear.Builder(), errors, 13).accept(new ParseResult<>(null, List.of(error)));
        assertEquals(List.of(error, error, error), errors);

        AdTypeStrategy strategy = new AdTypeStrategy("space");
        AdLoaderException failure = new AdLoaderException(AdLoader.Error.NO_AD, null);
        // invoke calls onAdLoadError on the listener with the strategy and the failure, in that
        // order.
        new CallbackAdapter(recorder(AdRepository.Listener.class), strategy, 8).invoke(failure);
        com.smaato.sdk.richmedia.ad.RichMediaAdPresenterBuilder builder = new com.smaato.sdk.richmedia.ad.RichMediaAdPresenterBuilder();
        RewardedCsmAdPresenterImpl presenter = new RewardedCsmAdPresenterImpl(null);
        // invoke calls onAdPresenterBuildSuccess with the builder and the presenter.
        new CallbackAdapter(builder, recorder(AdPresenterBuilder.Listener.class), 9).invoke(presenter);
        assertEquals(List.of("onAdLoadError", strategy, failure, "onAdPresenterBuildSuccess", builder, presenter), calls);

        // KIND_16 parses "any" to Required.ANY. KIND_14 returns its input. KIND_15 accepts markup
        // expiring a minute ahead and rejects markup that expired 1 ms ago. KIND_17 answers with
        // the Boolean it is given.
        assertEquals(CompanionAds.Required.ANY, DispatchFunction.KIND_16.apply("any"));
        assertSame(presenter, DispatchFunction.KIND_14.apply(presenter));
        long now = System.currentTimeMillis();
        assertTrue(DispatchFunction.KIND_15.test(AdMarkup.builder().expiresAt(now + 60000).build()));
        assertFalse(DispatchFunction.KIND_15.test(AdMarkup.builder().expiresAt(now - 1).build()));
        assertTrue(DispatchFunction.KIND_17.test(Boolean.TRUE));
        assertFalse(DispatchFunction.KIND_17.test(Boolean.FALSE));
    }

    @Test
    public void callbackRunnableSubscribesCallsNotifiesAndStarts() {
        // Running the task calls source with the downstream, which is recorded as the only entry.
        SubscribeTask task = new SubscribeTask();
        task.source = calls::add;
        SubscribeTask.Downstream downstream = new SubscribeTask.Downstream() { };
        new CallbackRunnable(task, downstream, 9).run();
        assertEquals(List.of(downstream), calls);
        calls.clear();

        Response response = recorder(Response.class);
        // The lambda supplies the response. On success the callback gets onResponse(call,
        // response) and the response proxy is then closed, which records "close".
        NetworkCall call = new NetworkCall(() -> response);
        Callback callback = recorder(Callback.class);
        new CallbackRunnable(call, callback, 10).run();
        IOException down = new IOException("down");
        // When the supplier throws, onFailure receives the same IOException, and nothing is closed
        // because there is no response.
        NetworkCall failing = new NetworkCall(() -> {
            throw down;
        });
        new CallbackRunnable(failing, callback, 10).run();
        assertEquals(List.of("onResponse", call, response, "close", "onFailure", failing, down), calls);
        calls.clear();
        // A throwing onResponse still leaves the response closed, and the thrown exception is then
        // passed to onFailure, which records its message after "close".
        new CallbackRunnable(call, new Callback() {
            public void onResponse(NetworkCall c, Response r) {
                throw new IllegalStateException("handler failed");
            }

            public void onFailure(NetworkCall c, Exception e) {
                calls.add(e.getMessage());
            }
        }, 10).run();
        assertEquals(List.of("close", "handler failed"), calls);
        calls.clear();

        // Each run records one onVisibilityHappen from its listener. The tracker proxies record
        // nothing, so no tracker method is called.
        new CallbackRunnable(recorder(VisibilityTracker.class), recorder(VisibilityTracker.Listener.class), 11).run();
        new CallbackRunnable(recorder(RichMediaVisibilityTracker.class), recorder(RichMediaVisibilityTracker.Listener.class), 14).run();
        assertEquals(List.of("onVisibilityHappen", "onVisibilityHappen"), calls);

        Intent intent = new Intent(app, RewardedInterstitialAdActivity.class);
        // The intent is started from the application context and arrives with
        // FLAG_ACTIVITY_NEW_TASK set. Android requires that flag when starting an activity from a
        // context that is not an activity.
        new CallbackRunnable(app, intent, 12).run();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RewardedInterstitialAdActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void pingsReachEachUrlAndNativeResponsesTheirConsumer() throws Exception {
        try (LoopbackServer server = new LoopbackServer()) {
            // Each URL in the array is requested in array order.
            new DispatchRunnable(null, new String[] {server.url() + "/a", server.url() + "/b"}, 12).run();
            // tracker pings: macros filled, an entry that can't be read skipped, the rest still sent
            JSONArray trackers = new JSONArray().put(server.url() + "/c/{id}").put((Object) null).put(server.url() + "/d");
            // The map fills {id} with 7. The server's request log records all four GETs in order.
            new CallbackTask(new TrackerReporter(), trackers, Map.of("id", 7), 8).run();
            assertEquals(List.of("GET /a ", "GET /b ", "GET /c/7 ", "GET /d "), server.requests);
        }
        NativeAdResponse response = new NativeAdResponse("title", "text");
        // The response is handed unchanged to the consumer.
        new DispatchRunnable((com.smaato.sdk.core.util.fi.Consumer<Object>) calls::add, response, 14).run();
        assertEquals(List.of(response), calls);
    }
}
