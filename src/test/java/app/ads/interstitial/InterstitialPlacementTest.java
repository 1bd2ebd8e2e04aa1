/*
 * Interstitial ads are loaded through a waterfall served by a LoopbackServer, and the expiration
 * timer, cache task and event tasks are also driven by hand. Every listener callback appends a
 * line to events, and the tests compare those lines in order. Asynchronous loads are awaited on
 * the main looper, and timers fire by idling it. setUp registers the plugin, points
 * waterfallProviderBaseUrl at the server and sets a one-hour expiration, so an ad expires during a
 * test only if that test lowers the timeout.
 */
package app.ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yahoo.ads.Configuration;
import com.yahoo.ads.YASAds;
import com.yahoo.ads.interstitialvastadapter.InterstitialVASTAdapter;

import java.time.Duration;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.component.AdError;
import ads.component.AdRequestConfig;
import ads.component.CreativeFilter;
import ads.component.LoopbackServer;
import si.UnifiedAdManager;

@RunWith(RobolectricTestRunner.class)
public class InterstitialPlacementTest {
    /**
     * A minimal VAST reply, which is enough for the loaded container to hold an
     * InterstitialVASTAdapter.
     */
    private static final String VAST = "<VAST version=\"3.0\"><Ad id=\"1\"></Ad></VAST>";
    private final List<String> events = new ArrayList<>();
    private LoopbackServer waterfall;

    /**
     * Error and failure lines carry the AdError description, which the tests match word for word.
     */
    private final InterstitialAd.Listener listener = new InterstitialAd.Listener() {
        @Override public void onLoaded(InterstitialAd ad) { events.add("loaded"); }
        @Override public void onLoadFailed(InterstitialAd ad, AdError error) { events.add("failed " + error.description); }
        @Override public void onError(InterstitialAd ad, AdError error) { events.add("error " + error.description); }
        @Override public void onClosed(InterstitialAd ad) { events.add("closed"); }
        @Override public void onAdLeftApplication(InterstitialAd ad) { events.add("left"); }
        @Override public void onClicked(InterstitialAd ad) { events.add("clicked"); }
        @Override public void onEvent(InterstitialAd ad, String source, String eventId, Map<String, Object> arguments) {
            events.add("event " + source + " " + eventId + " " + arguments);
        }
    };

    @Before
    public void setUp() throws Exception {
        YASAds.registerPlugin(new InterstitialPlugin(RuntimeEnvironment.getApplication()));
        waterfall = new LoopbackServer();
        Configuration.set(waterfall.url(), "com.yahoo.ads", "waterfallProviderBaseUrl", null);
        Configuration.set(3600000, "com.yahoo.ads.interstitialplacement", "interstitialAdExpirationTimeout", null);
    }

    @After
    public void tearDown() {
        waterfall.close();
    }

    @Test
    public void requestConfigIsTaggedWithThePlacement() {
        Map<String, Object> metadata = new HashMap<>();
        metadata.put("type", "banner");
        metadata.put("keep", "yes");
        CreativeFilter filter = content -> true;
        List<CreativeFilter> filters = new ArrayList<>(Collections.singletonList(filter));
        // The supplied metadata's type "banner" is replaced by "interstitial" and an id is added,
        // while other keys such as keep are kept.
        AdRequestConfig config = new InterstitialPlacement("i-1", new AdRequestConfig(null, null, metadata, null, filters, null)).getRequestMetadata();
        // The types assertion below still passes after this clear, so the config does not share
        // the caller's list.
        filters.clear();

        assertEquals("interstitial", config.placementData.get("type"));
        assertEquals("i-1", config.placementData.get("id"));
        assertEquals("yes", config.placementData.get("keep"));
        assertEquals(Collections.singletonList(filter), config.types);
        // Without a base config the metadata holds just type and id, and a null placement id
        // yields no config at all.
        assertEquals(2, new InterstitialPlacement("i-1", null).getRequestMetadata().placementData.size());
        assertNull(new InterstitialPlacement(null, null).getRequestMetadata());

        Configuration.set(4321, "com.yahoo.ads.interstitialplacement", "interstitialAdRequestTimeout", null);
        // A negative expiration timeout is reported as a cache TTL of 0.
        Configuration.set(-1, "com.yahoo.ads.interstitialplacement", "interstitialAdExpirationTimeout", null);
        InterstitialPlacement placement = new InterstitialPlacement("i-1", null);
        assertEquals(4321, placement.getRequestTimeout());
        assertEquals(0, placement.getCacheTtl());
    }

    @Test
    public void loadTakesTheFetchedAdFromTheCacheAndExpiresIt() throws Exception {
        Configuration.set(60000, "com.yahoo.ads.interstitialplacement", "interstitialAdExpirationTimeout", null);
        // Each load test saves the placement config under its id before calling load.
        UnifiedAdManager.INSTANCE.savePlacementConfig("i-2", new InterstitialPlacement("i-2", null));
        waterfall.reply = VAST;
        InterstitialAd ad = new InterstitialAd(RuntimeEnvironment.getApplication(), "i-2", listener);

        ad.load();
        // Load finishes asynchronously, so this waits on the main looper until the first event
        // arrives.
        LoopbackServer.awaitOnMain(() -> !events.isEmpty());
        assertEquals(Arrays.asList("loaded"), events);
        InterstitialVASTAdapter adapter = (InterstitialVASTAdapter) ad.adContainer.adAdapter;
        // The loaded container ties the adapter to the ad's adapterListener and holds the ad as
        // its owner.
        assertSame(ad.adapterListener, adapter.listener);
        assertSame(ad, ad.adContainer.owner.get());
        assertFalse(ad.loading);

        // With a 60 s expiration, idling 61 s passes the deadline. The ad is marked expired, the
        // adapter drops its content and the listener gets an error naming i-2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(ad.expired);
        assertNull(adapter.content);
        assertEquals("error Ad expired for placementId: i-2", events.get(1));
    }

    @Test
    public void aShownAdDoesNotExpire() {
        InterstitialAd ad = new InterstitialAd(RuntimeEnvironment.getApplication(), "i-3", listener);
        // A shown ad gets no expiration runnable.
        ad.shown = true;
        new ExpirationTimer(ad, System.currentTimeMillis() + 1000).run();
        assertNull(ad.expirationRunnable);

        ad.shown = false;
        new ExpirationTimer(ad, System.currentTimeMillis() + 1000).run();
        Runnable first = ad.expirationRunnable;
        // A second timer while one is pending keeps the first runnable instead of replacing it.
        new ExpirationTimer(ad, System.currentTimeMillis() + 5000).run();
        assertSame(first, ad.expirationRunnable);
        // Marking the ad shown before the pending one-second runnable fires means it neither
        // expires nor reports anything.
        ad.shown = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ad.expired);
        assertTrue(events.isEmpty());
    }

    @Test
    public void loadFailuresReachTheListener() throws Exception {
        UnifiedAdManager.INSTANCE.savePlacementConfig("i-4", new InterstitialPlacement("i-4", null));
        // A 204 reply from the waterfall reaches the listener as a "No fill" failure.
        waterfall.status = 204;
        InterstitialAd ad = new InterstitialAd(RuntimeEnvironment.getApplication(), "i-4", listener);
        ad.load();
        LoopbackServer.awaitOnMain(() -> !events.isEmpty());
        assertEquals("failed No fill", events.get(0));

        // Loading from cache with nothing cached fails, and after destroy the same task fails with
        // a different message. Both failures go through onLoadFailed.
        new LoadFromCacheTask(ad, null).run();
        assertEquals("failed No ad found in cache", events.get(1));
        ad.destroyed = true;
        new LoadFromCacheTask(ad, null).run();
        assertEquals("failed loadFromCache cannot be called after destroy", events.get(2));
    }

    @Test
    public void adapterEventsArePostedToTheListener() throws Exception {
        UnifiedAdManager.INSTANCE.savePlacementConfig("i-5", new InterstitialPlacement("i-5", null));
        waterfall.reply = VAST;
        InterstitialAd ad = new InterstitialAd(RuntimeEnvironment.getApplication(), "i-5", listener);
        ad.load();
        LoopbackServer.awaitOnMain(() -> !events.isEmpty());
        InterstitialVASTAdapter adapter = (InterstitialVASTAdapter) ad.adContainer.adAdapter;

        // The tasks run directly on the test thread. The event task delivers onVideoComplete with
        // null arguments under the given source.
        new EventTask(ad.adapterListener, "vast").run();
        new LeftApplicationEventTask(ad.adapterListener).run();
        new ErrorEventTask(ad, new AdError("d", "broken", 2)).run();
        new ClosedEventTask(ad.adapterListener).run();
        assertEquals(Arrays.asList("loaded", "event vast onVideoComplete null", "left", "error broken", "closed"), events);
        // After the close the ad is no longer loaded and the adapter's content is gone.
        assertFalse(ad.isLoaded());
        assertNull(adapter.content);

        // With no listener, the close and error tasks still run but record nothing, so the count
        // stays at five.
        ad.listener = null;
        new ClosedEventTask(ad.adapterListener).run();
        new ErrorEventTask(ad, new AdError("d", "dropped", 2)).run();
        assertEquals(5, events.size());
    }
}
