/*
 * Exercises the MRAID command handlers, the URL and event consumers, the interactor and presenter,
 * and the close, back-key and touch listeners by calling them directly rather than through a web
 * view. Every callback lands in Recorder, which appends a labelled entry to the shared calls list.
 * Each test can then prove both which callbacks ran and in what order by comparing that list as a
 * whole. Handlers and consumers take an integer kind that picks their branch, and the tests pair
 * each kind with the receiver that branch expects. They then check the resulting entries or fields
 * such as presenter.adView and properties.properties. JUnit creates a new instance for each test,
 * so calls starts empty every time.
 */
package app.mraid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.mraid.bridge.InteractorEventConsumer;
import app.mraid.bridge.PresenterAdViewConsumer;
import app.mraid.bridge.PresenterCallbackConsumer;
import app.mraid.bridge.RegistryParseConsumer;
import app.webview.UrlCallbackConsumer;
import callbacks.EventConsumer;
import ui.listeners.CloseClickListener;
import ui.listeners.DialogKeyListener;
import ui.listeners.DialogShowListener;
import ui.listeners.TouchListener;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory.State;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.mraid.presenter.OrientationManager;
import com.smaato.sdk.richmedia.widget.ClosableView;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.ContentExpandState;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.richmedia.widget.ExpandDialogHolder;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The MRAID bridge and rich media listeners, driven with the commands and events the SDK's web view receives. */
@RunWith(RobolectricTestRunner.class)
public class MraidBridgeTest {
    /**
     * Robolectric's application context, used to build the views, dialogs and presenter-bound
     * content views.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared log written by Recorder and by the command lambdas. Each entry is the callback label
     * followed by its argument, so expected lists must match that exact text and order.
     */
    private final List<String> calls = new ArrayList<>();

    /** The callbacks the SDK hands the bridge; each call is written down. */
    final class Recorder implements MraidInteractor.Callback, RichMediaWebView.Callback, RichMediaAdContentView.Callback,
            BaseWebViewClient.WebViewClientCallback, ResizeManager.Listener, VastElementPresenter {
        public void processVisibilityParamsCheck() { calls.add("visibilityCheck"); }
        public void processRestoreOriginalOrientation() { calls.add("restoreOrientation"); }
        public void processOpen(String url) { calls.add("open " + url); }
        public void processPlayVideo(String url) { calls.add("playVideo " + url); }
        public void processStateChange(State state) { calls.add("state " + state); }
        public void onWebViewLoaded() { calls.add("webViewLoaded"); }
        public void onUrlClicked(String url) { calls.add("urlClicked " + url); }
        public void onRenderProcessGone() { calls.add("renderGone"); }
        public void onAdViolation(String type, String message) { calls.add("violation " + type + " " + message); }
        public void onError() { calls.add("error"); }
        /**
         * The overload that takes the content view records "contentLoaded", distinct from
         * "webViewLoaded", so the log shows which of the two callback interfaces was used.
         */
        public void onWebViewLoaded(RichMediaAdContentView view) { calls.add("contentLoaded"); }
        public void onAdExpanded(RichMediaAdContentView view) { calls.add("expanded"); }
        public void onPageStartedLoading(String url) { calls.add("pageStarted " + url); }
        public void onCloseClicked(View closeButton) { calls.add("closeClicked"); }
        /**
         * These four callbacks record nothing, so they never appear in any expected list.
         */
        public void onConfigurationChanged() { }
        public void detachView() { }
        public void onContentLoaded() { }
        public void onContentStartedToLoad() { }
        public void onClicked(String url) { calls.add("elementClicked " + url); }
    }

    @Test
    public void creativeCommandsReachTheirMethodOrPropertyOnlyAsAllowed() {
        MraidJsMethods methods = new MraidJsMethods((name, params) -> calls.add(name + " " + params));
        MraidJsProperties properties = new MraidJsProperties();
        Map<String, String> url = Map.of("url", "https://example.com/landing");

        // These six handler calls yield only four entries. C kind 0 with true, and D kind 0 with
        // the url map, leave nothing. The "close {}" entry has an empty map, so it comes from E
        // kind 0. D kind 1 with true gives "expand {}", and E kind 1 passes its width map through
        // to "resize".
        new JsBridgeHandlerC(methods, 0).handle(url, false);
        new JsBridgeHandlerC(methods, 0).handle(url, true);
        new JsBridgeHandlerD(methods, 1).handle(Map.of(), true);
        new JsBridgeHandlerD(methods, 0).handle(url, false);
        new JsBridgeHandlerE(methods, 0).handle(Map.of(), false);
        new JsBridgeHandlerE(methods, 1).handle(Map.of("width", "300"), false);
        assertEquals(List.of("open {url=https://example.com/landing}", "expand {}", "close {}", "resize {width=300}"),
                calls);

        // On MraidJsProperties the same kinds pick a property key instead: C kind 1 stores under
        // resizeProperties, D kind 2 under orientationProperties and E kind 2 under
        // expandProperties, each keeping the given map unchanged.
        new JsBridgeHandlerC(properties, 1).handle(Map.of("width", "320"), false);
        new JsBridgeHandlerD(properties, 2).handle(Map.of("forceOrientation", "portrait"), false);
        new JsBridgeHandlerE(properties, 2).handle(Map.of("useCustomClose", "true"), false);
        assertEquals(Map.of("width", "320"), properties.properties.get("resizeProperties"));
        assertEquals(Map.of("forceOrientation", "portrait"), properties.properties.get("orientationProperties"));
        assertEquals(Map.of("useCustomClose", "true"), properties.properties.get("expandProperties"));
    }

    @Test
    public void storedUrlGoesToTheCallbackItsKindNames() {
        Recorder recorder = new Recorder();
        String url = "https://example.com/a";
        List<String> pairs = new ArrayList<>();
        // The cast gives the lambda its target type and so fixes which callback interface the
        // consumer receives. Kinds 0 and 1 pass a label and the stored URL, giving "open ..." and
        // "playVideo ...".
        new ActionConsumer(url, 0).accept((com.smaato.sdk.core.util.fi.BiConsumer<String, String>) (a, b) -> pairs.add(a + " " + b));
        new ActionConsumer(url, 1).accept((com.smaato.sdk.core.util.fi.BiConsumer<String, String>) (a, b) -> pairs.add(a + " " + b));
        // With the Recorder, kind 2 reaches processOpen, kind 4 onUrlClicked and kind 6 the
        // element click, while kind 3 hands only the URL to a single-argument consumer.
        new ActionConsumer(url, 2).accept(recorder);
        new ActionConsumer(url, 3).accept((com.smaato.sdk.core.util.fi.Consumer<String>) v -> pairs.add("value " + v));
        new ActionConsumer(url, 4).accept(recorder);
        new ActionConsumer(url, 6).accept(recorder);
        // UrlCallbackConsumer kind 0 reports a page start; kind 1 reports an ad violation typed
        // AUTO_REDIRECT, with the URL as its message.
        new UrlCallbackConsumer(url, 0).accept(recorder);
        new UrlCallbackConsumer(url, 1).accept(recorder);
        assertEquals(List.of("open " + url, "playVideo " + url, "value " + url), pairs);
        assertEquals(List.of("open " + url, "urlClicked " + url, "elementClicked " + url, "pageStarted " + url,
                "violation AUTO_REDIRECT " + url), calls);
    }

    /**
     * The interactor, presenter and dialog listener add only two entries of their own; most of
     * their steps are checked through fields instead.
     */
    @Test
    public void interactorAndPresenterFollowTheAdLifecycle() {
        Recorder recorder = new Recorder();
        MraidInteractor interactor = new MraidInteractor(recorder);
        // Kind 0 registers its argument as a listened-to event name, which the contains check
        // confirms; kind 1 treats its argument as a video URL and calls processPlayVideo.
        new InteractorEventConsumer(interactor, 0).accept("viewableChange");
        new InteractorEventConsumer(interactor, 1).accept("https://example.com/v.mp4");
        assertTrue(interactor.eventListeners.contains("viewableChange"));

        MraidPresenterImpl presenter = new MraidPresenterImpl(new OrientationManager(1));
        // The view is built with the Recorder as its callback, which is how the later expand
        // reaches the log as "expanded".
        RichMediaAdContentView view = new RichMediaAdContentView(context, presenter, recorder);
        // Kind 0 attaches the view, storing it in presenter.adView.
        new PresenterAdViewConsumer(presenter, 0).accept(view);
        assertSame(view, presenter.adView);
        // Kind 0 given Whatever.INSTANCE leaves the presenter in the default state.
        new PresenterCallbackConsumer(presenter, 0).accept(Whatever.INSTANCE);
        assertEquals("default", StateNames.stateToString(presenter.state));
        // Kind 1 detaches only the view the presenter already holds: a different content view
        // leaves adView in place, while the same instance clears it to null.
        new PresenterCallbackConsumer(presenter, 1).accept(new RichMediaAdContentView(context));
        assertSame(view, presenter.adView);
        new PresenterCallbackConsumer(presenter, 1).accept(view);
        assertNull(presenter.adView);

        // Showing the expand dialog moves the presenter to expanded even though the view was
        // detached just before, and the content view's callback logs "expanded".
        new DialogShowListener(new ContentExpandState(view), new ClosableView(context)).onShow(null);
        assertEquals("expanded", StateNames.stateToString(presenter.state));
        // Kind 1 of the ad-view consumer returns the state to default. The three checks after it
        // cover the remaining State constants, so every name StateNames yields is shown to be
        // lowercase.
        new PresenterAdViewConsumer(presenter, 1).accept(Whatever.INSTANCE);
        assertEquals("default", StateNames.stateToString(presenter.state));
        assertEquals("loading", StateNames.stateToString(State.LOADING));
        assertEquals("hidden", StateNames.stateToString(State.HIDDEN));
        assertEquals("resized", StateNames.stateToString(State.RESIZED));

        // The two shared consumers call the matching Recorder method and need no other input.
        EventConsumer.visibilityParamsChecker.accept(recorder);
        EventConsumer.originalOrientationRestorer.accept(recorder);
        List<ParseError> errors = new ArrayList<>();
        // The consumer builds a ParseError from the stored name and message and passes it on; the
        // list captures it so its name can be read back.
        new RegistryParseConsumer("Extension", "no parser", 1).accept((com.smaato.sdk.core.util.fi.Consumer<ParseError>) errors::add);
        assertEquals("Extension", errors.get(0).name);
        assertEquals(List.of("playVideo https://example.com/v.mp4", "expanded", "visibilityCheck", "restoreOrientation"),
                calls);
    }

    @Test
    public void closeBackKeyAndTouchListenersActOnlyOnTheirEvent() {
        Recorder recorder = new Recorder();
        ResizeManager resizeManager = new ResizeManager(new ClosableView(context));
        // Before a listener is set, a close click adds no entry; once the Recorder is installed,
        // the same click logs exactly one "closeClicked".
        new CloseClickListener(resizeManager).onCloseClick();
        resizeManager.listener = recorder;
        new CloseClickListener(resizeManager).onCloseClick();
        assertEquals(List.of("closeClicked"), calls);

        RichMediaAdContentView content = new RichMediaAdContentView(context);
        ClosableView closable = new ClosableView(context);
        content.addView(closable);
        ExpandDialogHolder holder = new ExpandDialogHolder();
        Dialog dialog = new Dialog(context);
        // The dialog must be showing before the key checks, or the isShowing assertions would
        // prove nothing.
        dialog.show();
        holder.dialog = dialog;
        DialogKeyListener keys = new DialogKeyListener(holder, new ContentExpandState(content), closable);
        // Back on key-down and any other key leave the dialog open. Only back on key-up dismisses
        // it and takes the closable view out of its parent. The listener returns false in every
        // case, so the event is never marked as consumed.
        assertFalse(keys.onKey(dialog, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(keys.onKey(dialog, KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)));
        assertTrue(dialog.isShowing());
        assertFalse(keys.onKey(dialog, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(dialog.isShowing());
        assertNull(closable.getParent());

        List<String> gestures = new ArrayList<>();
        // onDown returns true, and GestureDetector passes that back for a down event, so a true
        // result from TouchListener shows the event reached the detector.
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                gestures.add("down");
                return true;
            }
        });
        MotionEvent down = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 5f, 5f, 0);
        // Both kinds forward the same down event at (5, 5) to the detector and return its answer,
        // giving two "down" entries.
        assertTrue(new TouchListener(detector, 0).onTouch(content, down));
        assertTrue(new TouchListener(detector, 1).onTouch(content, down));
        assertEquals(List.of("down", "down"), gestures);
    }
}
