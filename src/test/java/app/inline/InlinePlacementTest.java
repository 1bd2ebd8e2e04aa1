/*
 * Tests inline placements end to end with a plugin adapter and a loopback waterfall server. setUp
 * registers a plugin whose TestInlineAdapter serves every InlineAdView request and points the
 * waterfall base URL at the server, so load() fetches from it. tearDown closes the server. The
 * listener writes each InlineAdView callback to events, and the tests compare that list in order.
 * The notifier and cache-load runnables are run directly on the test thread, so their effects are
 * visible at once.
 */
package app.inline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.yahoo.ads.Configuration;
import com.yahoo.ads.YASAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.component.AdContainer;
import ads.component.AdError;
import ads.component.AdRequestConfig;
import ads.component.LoopbackServer;
import ads.component.Plugin;
import app.telemetry.AdRequestData;
import si.UnifiedAdManager;

@RunWith(RobolectricTestRunner.class)
public class InlinePlacementTest {
    private final List<String> events = new ArrayList<>();
    private LoopbackServer waterfall;

    /** The adapter an inline plugin would register: a 320x50 view. */
    public static class TestInlineAdapter implements InlineAdAdapter {
        /**
         * Public fields let the tests read the view, the listener and the start count that
         * InlineAdView left on the adapter.
         */
        public View view;
        public Listener listener;
        public int starts;

        @Override public void start() { starts++; }
        @Override public void setVisible(boolean visible) { }
        @Override public void setListener(Listener listener) { this.listener = listener; }
        @Override public View getView() { return view; }
        @Override public AdSize getAdSize() { return new AdSize(320, 50); }
        @Override public void release() { }
        /**
         * Reports success at once, so a load never waits on this adapter.
         */
        @Override public void load(Context context, int timeout, LoadCallback callback) { callback.onAdLoaded(null); }
        @Override public AdRequestData getConfig() { return null; }

        /**
         * Returning null means no error; a new view is made per ad so the test can check that this
         * exact view is added to the InlineAdView.
         */
        @Override
        public AdError createAd(AdContainer container, AdRequestData data) {
            view = new View(RuntimeEnvironment.getApplication());
            return null;
        }
    }

    private final InlineAdView.Listener listener = new InlineAdView.Listener() {
        @Override public void onLoaded(InlineAdView adView) { events.add("loaded"); }
        @Override public void onLoadFailed(InlineAdView adView, AdError error) { events.add("failed " + error.description); }
        @Override public void onError(InlineAdView adView, AdError error) { events.add("error " + error.description); }
        @Override public void onClicked(InlineAdView adView) { events.add("clicked"); }
        @Override public void onExpanded(InlineAdView adView) { events.add("expanded"); }
        @Override public void onCollapsed(InlineAdView adView) { events.add("collapsed"); }
        @Override public void onResized(InlineAdView adView) { events.add("resized"); }
        @Override public void onAdLeftApplication(InlineAdView adView) { events.add("left"); }
    };

    @Before
    public void setUp() throws Exception {
        YASAds.registerPlugin(new Plugin(RuntimeEnvironment.getApplication(), "test.inlineplacement", "Inline") {
            @Override
            public boolean register() {
                // The content matcher accepts anything, so every waterfall reply is served by
                // TestInlineAdapter.
                registerAdapter(InlineAdView.class, TestInlineAdapter.class, content -> true);
                return true;
            }
        });
        waterfall = new LoopbackServer();
        // Sends waterfall requests to the loopback server, whose reply and recorded requests the
        // tests set and read.
        Configuration.set(waterfall.url(), "com.yahoo.ads", "waterfallProviderBaseUrl", null);
    }

    @After
    public void tearDown() {
        waterfall.close();
    }

    @Test
    public void requestConfigCarriesTheValidAdSizes() {
        Map<String, Object> metadata = new HashMap<>();
        metadata.put("keep", "yes");
        AdRequestConfig given = new AdRequestConfig(null, null, metadata, null, Arrays.asList("display"), null);
        // Two sizes go in but only 300x250 comes out: a size with a zero dimension is left out of
        // adSizes.
        AdRequestConfig config = new InlinePlacement("b-1", given, Arrays.asList(new AdSize(300, 250), new AdSize(0, 50))).getRequestMetadata();

        assertEquals("inline", config.placementData.get("type"));
        assertEquals("b-1", config.placementData.get("id"));
        // Metadata from the given config is copied into placementData next to type and id.
        assertEquals("yes", config.placementData.get("keep"));
        Map<String, Object> size = new HashMap<>();
        size.put("w", 300);
        size.put("h", 250);
        assertEquals(Collections.singletonList(size), config.placementData.get("adSizes"));
        assertEquals(Arrays.asList("display"), config.types);
        // When no size is valid, the adSizes key is absent rather than holding an empty list.
        assertNull(new InlinePlacement("b-1", null, Collections.singletonList(new AdSize(-1, 50))).getRequestMetadata().placementData.get("adSizes"));
        // With no sizes at all, the given config comes back as the same instance, unchanged.
        assertSame(given, new InlinePlacement("b-1", given, Collections.emptyList()).getRequestMetadata());
        // A null placement id yields no config.
        assertNull(new InlinePlacement(null, null, Collections.singletonList(new AdSize(1, 1))).getRequestMetadata());

        // The timeout set here applies to the placement built next, so it is read from
        // configuration when the placement is asked.
        Configuration.set(2500, "com.yahoo.ads.inlineplacement", "inlineAdRequestTimeout", null);
        assertEquals(2500, new InlinePlacement("b-1", null, Collections.singletonList(new AdSize(1, 1))).getRequestTimeout());
    }

    @Test
    public void loadShowsTheFetchedAdsViewAtItsSize() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnifiedAdManager.INSTANCE.savePlacementConfig("b-2", new InlinePlacement("b-2", null, Collections.singletonList(new AdSize(320, 50))));
        waterfall.reply = "<div>ad</div>";
        InlineAdView adView = new InlineAdView(activity, "b-2", listener);

        adView.load();
        // Loading completes on the main thread after the server answers, so the test waits for the
        // first event.
        LoopbackServer.awaitOnMain(() -> !events.isEmpty());
        assertEquals(Arrays.asList("loaded"), events);
        assertTrue(waterfall.requests.get(0).contains("\"adSizes\":[{"));
        TestInlineAdapter adapter = (TestInlineAdapter) adView.adContainer.adAdapter;
        // The view installs its own adapterListener on the adapter, which is how adapter events
        // reach the view's listener.
        assertSame(adView.adapterListener, adapter.listener);
        assertEquals(1, adView.getChildCount());
        assertSame(adapter.view, adView.getChildAt(0));
        float density = activity.getResources().getDisplayMetrics().density;
        // The 320x50 size is in dp: at density 2.0, for example, width is round(320 × 2.0) = 640
        // and height is round(50 × 2.0) = 100 pixels.
        assertEquals(Math.round(320 * density), adapter.view.getLayoutParams().width);
        assertEquals(Math.round(50 * density), adapter.view.getLayoutParams().height);
        // The refresh task holds a reference back to this view; running it on a loaded view must
        // not throw.
        assertSame(adView, adView.refresh.adRef.get());
        adView.refresh.run();

        // A cache load without an error on a view that already holds an ad fails with "Ad already
        // loaded".
        new CacheLoadTask(adView, null).run();
        assertEquals("failed Ad already loaded", events.get(1));
        // With an error, that error's description is what the failure reports.
        new CacheLoadTask(adView, new AdError("d", "timed out", -2)).run();
        assertEquals("failed timed out", events.get(2));
    }

    @Test
    public void aCacheMissFailsTheLoad() throws Exception {
        UnifiedAdManager.INSTANCE.savePlacementConfig("b-3", new InlinePlacement("b-3", null, Collections.singletonList(new AdSize(320, 50))));
        InlineAdView adView = new InlineAdView(RuntimeEnvironment.getApplication(), "b-3", listener);
        // Nothing was loaded, so the cache is empty; the failure leaves no container and clears
        // loading.
        new CacheLoadTask(adView, null).run();
        assertEquals(Arrays.asList("failed No ad found in cache"), events);
        assertNull(adView.adContainer);
        assertFalse(adView.loading);
    }

    @Test
    public void adapterEventsArePostedToTheListener() throws Exception {
        UnifiedAdManager.INSTANCE.savePlacementConfig("b-4", new InlinePlacement("b-4", null, Collections.singletonList(new AdSize(320, 50))));
        waterfall.reply = "<div>ad</div>";
        InlineAdView adView = new InlineAdView(RuntimeEnvironment.getApplication(), "b-4", listener);
        adView.load();
        LoopbackServer.awaitOnMain(() -> !events.isEmpty());
        TestInlineAdapter adapter = (TestInlineAdapter) adView.adContainer.adAdapter;

        // Each click is reported, so two runs give two clicked events, and the clicked flag is
        // set.
        new ClickNotifier(adView.adapterListener).run();
        new ClickNotifier(adView.adapterListener).run();
        assertTrue(adView.clicked);
        // Clicks do not start the adapter again; the single start came from the load.
        assertEquals(1, adapter.starts);
        new ExpandedNotifier(adView.adapterListener).run();
        new ResizedNotifier(adView.adapterListener).run();
        new CollapsedNotifier(adView.adapterListener).run();
        new LeftApplicationNotifier(adView.adapterListener).run();
        new ErrorNotifier(adView.adapterListener, new AdError("d", "broken", 1)).run();
        // AdStartRunnable starts the adapter once more, bringing the count to 2.
        new AdStartRunnable(adView).run();
        assertEquals(2, adapter.starts);
        assertEquals(Arrays.asList("loaded", "clicked", "clicked", "expanded", "resized", "collapsed", "left", "error broken"), events);

        // With no listener, later events are dropped without error, so the list keeps its eight
        // entries.
        adView.listener = null;
        new ErrorNotifier(adView.adapterListener, new AdError("d", "dropped", 1)).run();
        assertEquals(8, events.size());
    }
}
