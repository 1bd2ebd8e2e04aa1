/*
 * The banner bridge's adapter, tasks and consumer constants are driven directly against the SDK
 * banner view, loader, browser presenter and rich media callback. One Recorder plays every role
 * the SDK hands in and logs to calls, and the tests assert on that log and on loader fields. The
 * int given to each task or consumer picks which action it performs.
 */
package app.banner.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;

import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.browser.BrowserPresenter;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Pair;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The banner bridge, driven as the SDK's banner view and loader drive it. */
@RunWith(RobolectricTestRunner.class)
public class BannerBridgeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    /** The banner listener, presenters, browser parts and web view callback the SDK hands in; each call is written down. */
    final class Recorder implements BannerView.EventListener, AdPresenter, BrowserView, BrowserPresenter.LinkHandler,
            RichMediaWebView.Callback {
        /**
         * The name is written into release lines so the log shows which presenter was released.
         */
        final String name;

        Recorder(String name) {
            this.name = name;
        }

        public void onAdLoaded(BannerView v) { calls.add("loaded"); }
        public void onAdFailedToLoad(BannerView v, BannerError e) { calls.add("failed " + e); }
        public void onAdImpression(BannerView v) { calls.add("impression"); }
        public void onAdClicked(BannerView v) { calls.add("clicked"); }
        public void onAdTTLExpired(BannerView v) { calls.add("ttl"); }
        public void release() { calls.add("release " + name); }
        public void closeBrowser() { calls.add("closeBrowser"); }
        public void showHostname(String hostname) { calls.add("host " + hostname); }
        public boolean handleUrl(String url) { calls.add("handle " + url); return true; }
        public void onWebViewLoaded() { calls.add("webViewLoaded"); }
        public void onUrlClicked(String url) { calls.add("urlClicked " + url); }
        public void onRenderProcessGone() { calls.add("renderGone"); }
        public void onAdViolation(String type, String message) { calls.add("violation " + type + " '" + message + "'"); }
        public void onError() { calls.add("error"); }
    }

    @Test
    public void loaderTasksLoadReloadStopAutoReloadAndDestroy() {
        BannerView view = new BannerView(context);
        view.setEventListener(new Recorder("listener"));
        BannerViewLoader loader = new BannerViewLoader(view);
        BannerLoaderAdapter adapter = new BannerLoaderAdapter(loader);

        // The adapter turns a publisher and ad space pair into a load request that carries the ad
        // space id.
        BannerViewLoader.LoadRequest request = (BannerViewLoader.LoadRequest) adapter.apply(new Pair<>("pub", "space"));
        assertEquals("space", request.adSpaceId);
        // Load consumer 0, loader task 0 and reload task 0 each add one request, giving three.
        new BannerLoadConsumer(loader, 0).accept(request);
        new BannerLoaderTask(loader, 0).run();
        new BannerReloadTask(loader, 0).run();
        assertEquals(3, loader.requests.size());
        // After control task 1, reload task 0 adds no further request.
        new BannerControlTask(loader, 1).run();
        new BannerReloadTask(loader, 0).run();
        assertEquals(3, loader.requests.size());

        Recorder first = new Recorder("first");
        // invoke stores the presenter that get then returns.
        adapter.invoke(first);
        assertSame(first, adapter.get());
        Recorder second = new Recorder("second");
        // Dispatch with 0 makes the second presenter current on the loader.
        new DispatchConsumer(loader, first, 0).accept(second);
        assertSame(second, loader.presenter);
        // Reload task 1 clears the loader's current presenter.
        new BannerReloadTask(loader, 1).run();
        assertNull(loader.presenter);

        // Control task 0 destroys the loader. After that, a presenter given to load consumer 1 is
        // released at once, and a request given to load consumer 0 is not added.
        new BannerControlTask(loader, 0).run();
        assertTrue(loader.destroyed);
        new BannerLoadConsumer(loader, 1).accept(new Recorder("late"));
        new BannerLoadConsumer(loader, 0).accept(request);
        assertEquals(3, loader.requests.size());
        assertEquals(List.of("loaded", "release first", "release second", "ttl", "release late"), calls);
    }

    @Test
    public void viewEventsReachTheBannerListenerByKind() {
        BannerView view = new BannerView(context);
        view.setEventListener(new Recorder("listener"));
        // The constants act on different target types: the first four and BANNER_AD_LOADED notify
        // the listener, and BANNER_LOAD_FAILED reports AD_UNLOADED. The remaining two release a
        // presenter and run a task.
        ViewEventConsumer.BANNER_LOADED.accept(view);
        ViewEventConsumer.BANNER_IMPRESSION.accept(view);
        ViewEventConsumer.BANNER_CLICKED.accept(view);
        ViewEventConsumer.BANNER_TTL_EXPIRED.accept(view);
        TeardownConsumer.BANNER_AD_LOADED.accept(view);
        ViewActionConsumer.BANNER_LOAD_FAILED.accept(view);
        TeardownConsumer.RELEASE_PRESENTER.accept(new Recorder("presenter"));
        TeardownConsumer.RUN_TASK.accept((Runnable) () -> calls.add("run"));
        assertEquals(List.of("loaded", "impression", "clicked", "ttl", "loaded", "failed AD_UNLOADED",
                "release presenter", "run"), calls);
    }

    @Test
    public void webViewDialogsAreReportedAsTheirViolation() {
        Recorder callback = new Recorder("callback");
        // Confirm and before-unload dialogs are reported as ad violations with an empty message.
        ViewActionConsumer.RICH_MEDIA_CONFIRM_DIALOG.accept(callback);
        ViewEventConsumer.RICH_MEDIA_BEFORE_UNLOAD.accept(callback);
        TeardownConsumer.WEB_VIEW_LOADED.accept(callback);
        ViewActionConsumer.RICH_MEDIA_ERROR.accept(callback);
        assertEquals(List.of("violation JS_CONFIRM_DIALOG ''", "violation JS_ON_BEFORE_UNLOAD_DIALOG ''",
                "webViewLoaded", "error"), calls);
    }

    @Test
    public void browserLinkIsHandedOnOnlyOnceLoadedAndWithAView() {
        BrowserPresenter browser = new BrowserPresenter();
        browser.model = new BrowserModel();
        browser.model.logger = new Logger();
        browser.linkHandler = new Recorder("links");
        // With no URL in the model, the link handler is never called, with or without a view.
        ViewActionConsumer.BROWSER_URL_HANDLE.accept(browser);
        browser.view = new Recorder("view");
        ViewActionConsumer.BROWSER_URL_HANDLE.accept(browser);
        assertEquals(List.of(), calls);

        browser.model.url = "https://example.com/offer";
        // Once the model has a URL and a view is set, the URL goes to the link handler and the
        // view is then asked to close the browser.
        ViewActionConsumer.BROWSER_URL_HANDLE.accept(browser);
        assertEquals(List.of("handle https://example.com/offer", "closeBrowser"), calls);

        browser.model.cookieSync = new BrowserModel.CookieSync();
        browser.model.cookieSync.startSync();
        // The sync-stop action leaves the cookie sync not running and counts one forced sync.
        TeardownConsumer.BROWSER_SYNC_STOP.accept(browser);
        assertFalse(browser.model.cookieSync.running);
        assertEquals(1, browser.model.cookieSync.forcedSyncs);
    }

    @Test
    public void resizeConsumerGetsTheBoundRects() {
        Rect resize = new Rect(0, 0, 320, 50);
        Rect max = new Rect(0, 0, 1080, 1920);
        List<ResizeParams> got = new ArrayList<>();
        // Selector 3 passes the consumer a ResizeParams that holds the very Rect instances given
        // to the constructor.
        new DispatchConsumer(resize, max, 3).accept((Consumer<ResizeParams>) got::add);
        assertSame(resize, got.get(0).resizeRect);
        assertSame(max, got.get(0).maxSizeRect);
    }
}
