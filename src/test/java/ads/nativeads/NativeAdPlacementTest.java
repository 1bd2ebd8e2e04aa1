/*
 * Drives native placements against a loopback waterfall: request metadata and timeouts, a load
 * that caches and then expires an ad, load failures, and ad events forwarded to the holder's
 * listener. Each test registers a plugin that maps NativeAdHolder to TestNativeAdapter, and every
 * listener callback is appended to events as text, so both order and content can be compared.
 */
package ads.nativeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.yahoo.ads.Configuration;
import com.yahoo.ads.YASAds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.component.AdContainer;
import ads.component.AdError;
import ads.component.AdRequestConfig;
import ads.component.LoopbackServer;
import ads.component.Plugin;
import app.telemetry.AdRequestData;
import app.video.tracking.AdRenderer;
import app.video.tracking.DefaultNativeAdRenderer;
import app.video.tracking.NativeAdRenderer;
import si.UnifiedAdManager;

@RunWith(RobolectricTestRunner.class)
public class NativeAdPlacementTest {
    /**
     * The smallest JSON the native validator accepts: ver 1, rev 0, and empty adInfo and
     * components.
     */
    private static final String AD = "{\"ver\":1,\"rev\":0,\"adInfo\":{},\"components\":{}}";
    private final List<String> events = new ArrayList<>();
    private LoopbackServer waterfall;

    /** The adapter a native plugin would register: its ad is a plain renderer. */
    public static class TestNativeAdapter implements NativeAdAdapter {
        public final DefaultNativeAdRenderer nativeAd = new DefaultNativeAdRenderer();

        @Override
        public NativeAdRenderer getNativeAd() {
            return nativeAd;
        }

        @Override
        public void load(Context context, int timeout, LoadCallback callback) {
            // Completes synchronously, so loading never waits on the adapter itself.
            callback.onAdLoaded(null);
        }

        @Override
        public AdRequestData getConfig() {
            return null;
        }

        @Override
        public AdError createAd(AdContainer container, AdRequestData data) {
            return null;
        }
    }

    private final NativeAdHolder.Listener listener = new NativeAdHolder.Listener() {
        @Override public void onLoaded(NativeAdHolder ad) { events.add("loaded"); }
        @Override public void onLoadFailed(NativeAdHolder ad, AdError error) { events.add("failed " + error.description); }
        @Override public void onError(NativeAdHolder ad, AdError error) { events.add("error " + error.description); }
        @Override public void onClicked(NativeAdHolder ad, AdRenderer component) { events.add("clicked " + (component != null)); }
        @Override public void onAdLeftApplication(NativeAdHolder ad) { events.add("left"); }
        @Override public void onEvent(NativeAdHolder ad, String source, String eventId, Map<String, Object> arguments) {
            events.add("event " + source + " " + eventId + " " + arguments);
        }
    };

    @Before
    public void setUp() throws Exception {
        // The adapter uses NativeAdValidator, so only replies that the validator accepts become
        // ads.
        YASAds.registerPlugin(new Plugin(RuntimeEnvironment.getApplication(), "test.nativeplacement", "Native") {
            @Override
            public boolean register() {
                registerAdapter(NativeAdHolder.class, TestNativeAdapter.class, new NativeAdValidator());
                return true;
            }
        });
        waterfall = new LoopbackServer();
        // Points the waterfall base URL at the loopback server, so every ad request lands in
        // waterfall.requests.
        Configuration.set(waterfall.url(), "com.yahoo.ads", "waterfallProviderBaseUrl", null);
    }

    @After
    public void tearDown() {
        waterfall.close();
    }

    @Test
    public void requestConfigIsTaggedWithThePlacement() {
        Map<String, Object> appData = new HashMap<>();
        appData.put("app", 1);
        Map<String, Object> placementData = new HashMap<>();
        placementData.put("type", "banner");
        placementData.put("keep", "yes");
        AdRequestConfig given = new AdRequestConfig(appData, null, placementData, null, Arrays.asList("t"), null);
        // The given config says type banner, and the metadata must carry the placement's own
        // values.
        AdRequestConfig config = new NativeAdPlacement("n-1", given, new String[]{"simple", "video"}).getRequestMetadata();

        // Type is forced to native and the id and native types are added, while unrelated keys
        // such as keep survive.
        assertEquals("native", config.placementData.get("type"));
        assertEquals("n-1", config.placementData.get("id"));
        assertEquals("yes", config.placementData.get("keep"));
        assertEquals(Arrays.asList("simple", "video"), config.placementData.get("nativeTypes"));
        assertEquals(appData, config.appData);
        // appData is copied, and the caller's placementData still says banner, so the given config
        // is left unchanged.
        assertNotSame(appData, config.appData);
        assertEquals(Arrays.asList("t"), config.types);
        assertEquals("banner", placementData.get("type"));
        // With no given config only type, id and nativeTypes remain, which is 3 entries.
        assertEquals(3, new NativeAdPlacement("n-1", null, new String[]{"simple"}).getRequestMetadata().placementData.size());
        // Null native types give null metadata.
        assertNull(new NativeAdPlacement("n-1", null, null).getRequestMetadata());

        // Both values are read from Configuration under the placement's domain, and a TTL of 0
        // comes back as is.
        Configuration.set(1234, "com.yahoo.ads.nativeplacement", "nativeAdRequestTimeout", null);
        Configuration.set(0, "com.yahoo.ads.nativeplacement", "nativeAdExpirationTimeout", null);
        NativeAdPlacement placement = new NativeAdPlacement("n-1", null, new String[]{"simple"});
        assertEquals(1234, placement.getRequestTimeout());
        assertEquals(0, placement.getCacheTtl());
    }

    @Test
    public void loadTakesTheFetchedAdFromTheCacheAndExpiresIt() throws Exception {
        // A 60000 ms expiry; idling 61 s below passes it by one second.
        Configuration.set(60000, "com.yahoo.ads.nativeplacement", "nativeAdExpirationTimeout", null);
        // Saving the placement config first is what lets load find it; the failure test below
        // skips this step.
        UnifiedAdManager.INSTANCE.savePlacementConfig("n-2", new NativeAdPlacement("n-2", null, new String[]{"simple"}));
        waterfall.reply = AD;
        NativeAdHolder holder = new NativeAdHolder(RuntimeEnvironment.getApplication(), "n-2", listener);

        holder.load();
        // Loading finishes on other threads and posts back, so the main looper runs until a
        // callback arrives.
        LoopbackServer.awaitOnMain(() -> !events.isEmpty());
        assertEquals(Arrays.asList("loaded"), events);
        assertTrue(waterfall.requests.get(0).contains("\"nativeTypes\":[\"simple\"]"));
        DefaultNativeAdRenderer nativeAd = (DefaultNativeAdRenderer) holder.nativeAd;
        // The holder wires its own listener into the renderer and is reachable from its container
        // through owner.
        assertSame(holder.nativeAdListener, nativeAd.listener);
        assertSame(holder, holder.adContainer.owner.get());
        assertFalse(holder.isLoading);

        // A second load on a holder that already has an ad reports a failure rather than a second
        // ad.
        new LoadTask(holder, null).run();
        assertEquals("failed Ad already loaded", events.get(1));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Past the 60 s expiry the holder marks itself expired and reports an error, not a load
        // failure.
        assertTrue(holder.isExpired);
        assertEquals("error Ad expired for placementId: n-2", events.get(2));
    }

    @Test
    public void loadFailuresReachTheListener() throws Exception {
        NativeAdHolder holder = new NativeAdHolder(RuntimeEnvironment.getApplication(), "n-3", listener);
        holder.load();
        LoopbackServer.awaitOnMain(() -> !events.isEmpty());
        // n-3 never had a placement config saved, so load fails.
        assertTrue(events.get(0).startsWith("failed No placement configuration found"));

        new LoadTask(holder, null).run();
        assertEquals("failed No ad found in cache", events.get(1));
        // A holder made with a null context is refused with its own message.
        new LoadTask(new NativeAdHolder(null, "n-3", listener), null).run();
        assertEquals("failed Ad context is null", events.get(2));
    }

    @Test
    public void adEventsArePostedToTheListener() {
        NativeAdHolder holder = new NativeAdHolder(RuntimeEnvironment.getApplication(), "n-4", listener);
        Map<String, Object> arguments = new HashMap<>();
        // Each task runs directly on the test thread, and its listener call is checked in order.
        new ClickTask(holder.nativeAdListener, new DefaultNativeAdRenderer()).run();
        // The impression id reaches the listener as adImpression with its arguments; other ids and
        // null arguments pass through unchanged.
        new EventTask(holder.nativeAdListener, "src", "impression", arguments).run();
        new EventTask(holder.nativeAdListener, "src", "other", null).run();
        new LeftApplicationTask(holder.nativeAdListener).run();
        new ErrorTask(holder, new AdError("d", "broken", 3)).run();
        assertEquals(Arrays.asList("clicked true", "event src adImpression {}", "event src other null", "left", "error broken"), events);

        // With no listener the same calls are dropped without throwing, so the list stays at 5
        // entries.
        holder.listener = null;
        new ClickTask(holder.nativeAdListener, null).run();
        new ErrorTask(holder, new AdError("d", "dropped", 3)).run();
        assertEquals(5, events.size());
    }
}
