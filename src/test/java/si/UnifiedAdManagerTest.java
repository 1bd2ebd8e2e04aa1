/*
 * Tests UnifiedAdManager's fetch, cache and failure paths against a LoopbackServer serving
 * waterfall replies. setUp registers the interstitial plugin, points waterfallProviderBaseUrl at
 * the server and sets a one-hour expiry. Each test uses its own placement id because the manager
 * is a singleton whose cache outlives a test. fetch blocks on a latch until the callback runs and
 * returns its AdError, null meaning success.
 */
package si;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yahoo.ads.Configuration;
import com.yahoo.ads.YASAds;
import com.yahoo.ads.interstitialvastadapter.InterstitialVASTAdapter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.component.AdContainer;
import ads.component.AdError;
import ads.component.LoopbackServer;
import app.ads.interstitial.InterstitialPlacement;
import app.ads.interstitial.InterstitialPlugin;

@RunWith(RobolectricTestRunner.class)
public class UnifiedAdManagerTest {
    /**
     * The ad id goes in with String.format, so each cached payload shows which reply it came from.
     */
    private static final String VAST = "<VAST version=\"3.0\"><Ad id=\"%s\"></Ad></VAST>";
    private LoopbackServer waterfall;

    @Before
    public void setUp() throws Exception {
        YASAds.registerPlugin(new InterstitialPlugin(RuntimeEnvironment.getApplication()));
        waterfall = new LoopbackServer();
        Configuration.set(waterfall.url(), "com.yahoo.ads", "waterfallProviderBaseUrl", null);
        // 3600000 ms is one hour, long enough that nothing expires in the first test.
        Configuration.set(3600000, "com.yahoo.ads.interstitialplacement", "interstitialAdExpirationTimeout", null);
    }

    @After
    public void tearDown() {
        waterfall.close();
    }

    private AdError fetch(String placementId) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<AdError> result = new AtomicReference<>();
        // The callback is a Kotlin function type, so it must return Unit.INSTANCE.
        UnifiedAdManager.INSTANCE.fetchAds(RuntimeEnvironment.getApplication(), placementId, error -> {
            result.set(error);
            done.countDown();
            return Unit.INSTANCE;
        });
        // The 10-second bound turns a callback that never comes into a failure instead of a hang.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result.get();
    }

    @Test
    public void fetchedAdsAreCachedAndHandedOutOldestFirstOnce() throws Exception {
        UnifiedAdManager.INSTANCE.savePlacementConfig("cache-1", new InterstitialPlacement("cache-1", null));
        waterfall.reply = String.format(VAST, "first");
        assertNull(fetch("cache-1"));
        waterfall.reply = String.format(VAST, "second");
        assertNull(fetch("cache-1"));

        // The request body names the placement's type and id.
        assertTrue(waterfall.requests.get(0).contains("\"type\":\"interstitial\""));
        assertTrue(waterfall.requests.get(0).contains("\"id\":\"cache-1\""));
        // pollAd hands out the oldest ad and removes it. After "first" and "second" have been
        // taken, a third poll gets null.
        AdContainer first = UnifiedAdManager.pollAd("cache-1");
        assertTrue(first.adAdapter instanceof InterstitialVASTAdapter);
        assertTrue(((String) ((InterstitialVASTAdapter) first.adAdapter).content.payload).contains("first"));
        assertTrue(first.expiry > System.currentTimeMillis());
        AdContainer second = UnifiedAdManager.pollAd("cache-1");
        assertTrue(((String) ((InterstitialVASTAdapter) second.adAdapter).content.payload).contains("second"));
        assertNull(UnifiedAdManager.pollAd("cache-1"));
    }

    @Test
    public void expiredAdsAreDroppedFromTheCache() throws Exception {
        // A 1 ms timeout makes the fetched ad stale after the 20 ms sleep, so pollAd drops it and
        // returns null.
        Configuration.set(1, "com.yahoo.ads.interstitialplacement", "interstitialAdExpirationTimeout", null);
        UnifiedAdManager.INSTANCE.savePlacementConfig("cache-2", new InterstitialPlacement("cache-2", null));
        waterfall.reply = String.format(VAST, "stale");
        assertNull(fetch("cache-2"));
        Thread.sleep(20);
        assertNull(UnifiedAdManager.pollAd("cache-2"));
    }

    @Test
    public void failedRequestsReachTheCaller() throws Exception {
        // An unknown placement fails before any request is sent; a blank id has no config.
        assertTrue(fetch("cache-unknown").description.contains("No placement configuration found"));
        assertNull(UnifiedAdManager.getPlacementConfig(" "));

        UnifiedAdManager.INSTANCE.savePlacementConfig("cache-3", new InterstitialPlacement("cache-3", null));
        waterfall.reply = "";
        // An empty 204 reply is reported as "No fill". The JSON that follows is no VAST document,
        // so it gives code -2 and nothing is cached.
        waterfall.status = 204;
        assertEquals("No fill", fetch("cache-3").description);
        waterfall.status = 200;
        waterfall.reply = "{\"not\":\"an interstitial\"}";
        assertEquals(-2, fetch("cache-3").code);
        assertNull(UnifiedAdManager.pollAd("cache-3"));

        // an ad session that no loader can load completes its request as a failure
        AtomicReference<AdError> result = new AtomicReference<>();
        UnifiedAdManager.AdRequest request = new UnifiedAdManager.AdRequest("cache-3", error -> {
            result.set(error);
            return Unit.INSTANCE;
        });
        // The request is stored under its id so handleAdRequestResult can find and complete it.
        UnifiedAdManager.INSTANCE.getRequests().put(request.getRequestId(), request);
        // runBlocking drives the suspend function from Java, with c as its continuation. The
        // result holds a container whose adapter is null.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> HandleRequestResultActionKt.handleAdRequestResult(request.getRequestId(),
                new UnifiedAdManager.RequestResult(new AdContainer(null), null, true), RuntimeEnvironment.getApplication(), UnifiedAdManager.getPlacementConfig("cache-3"), c));
        assertEquals(-1, result.get().code);
    }
}
