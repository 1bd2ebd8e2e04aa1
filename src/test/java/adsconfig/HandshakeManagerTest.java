/*
 * Each test points configuration keys at a fresh LoopbackServer, sets its reply or status, and
 * runs the code under test. It then inspects the recorded requests, the Configuration store,
 * shared preferences and saved files. The server is created before each test and closed after it,
 * so its request list always starts empty. YASAds.applicationContext is set to the Robolectric
 * application in setUp so that the code under test has a context.
 */
package adsconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.yahoo.ads.Configuration;
import com.yahoo.ads.YASAds;
import com.yahoo.ads.ConfigurationRefreshListener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.component.AdError;
import ads.component.ConfigRefreshTask;
import ads.component.LocationConsentTask;
import ads.component.LoopbackServer;
import app.ads.interstitial.InterstitialPlugin;

/** The handshake, the location consent check and the configuration refresh, against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class HandshakeManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        server = new LoopbackServer();
        YASAds.applicationContext = context;
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Runs one update and blocks until its callback fires, then returns the callback's error,
     * which is null on success. The latch turns the asynchronous callback into a plain return
     * value. The ten-second wait fails the test instead of hanging if the callback never comes.
     */
    private AdError handshake(HandshakeManager manager) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<AdError> result = new AtomicReference<>();
        manager.update((provider, error) -> {
            result.set(error);
            done.countDown();
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result.get();
    }

    @Test
    public void handshakeStoresTheConfigurationAndTheReply() throws Exception {
        // Registering the interstitial plugin is what makes it appear as enabled under sdkPlugins
        // in the request body checked below.
        YASAds.registerPlugin(new InterstitialPlugin(context));
        Configuration.set(server.url(), "com.yahoo.ads.yahoossp", "handshakeBaseUrl", "yahoo-ssp-config-key");
        // Each reply field is checked below under a different key name: instlTmax as
        // interstitialAdRequestTimeout, rptBaseUrl as reportingBaseUrl, geoIpCheckTtl as
        // locationRequiresConsentTtl, and vpaid.skipAdTimeout as vpaidSkipAdTimeout.
        server.reply = "{\"ver\":\"1\",\"instlTmax\":7000,\"rptBaseUrl\":\"" + server.url() + "/rpt\",\"geoIpCheckTtl\":600000,"
                + "\"playlistServer\":{\"name\":\"Orange\"},\"vpaid\":{\"skipAdTimeout\":3}}";
        HandshakeManager manager = new HandshakeManager(context);

        assertNull(handshake(manager));
        String request = server.requests.get(0);
        assertTrue(request.startsWith("POST /admax/sdk/handshake/1 "));
        // The recorded request holds the request line and headers before the JSON, so the body is
        // cut from the first brace.
        JSONObject body = new JSONObject(request.substring(request.indexOf('{')));
        assertEquals(context.getPackageName(), body.getString("appId"));
        assertEquals("android", body.getString("os"));
        assertTrue(body.getJSONObject("sdkInfo").getJSONObject("sdkPlugins").getJSONObject("com.yahoo.ads.interstitialplacement").getBoolean("enabled"));
        assertEquals(7000, Configuration.getInt("com.yahoo.ads.interstitialplacement", "interstitialAdRequestTimeout", 0));
        assertEquals(server.url() + "/rpt", Configuration.getString("com.yahoo.ads.yahoossp", "reportingBaseUrl", null));
        assertEquals(600000, Configuration.getInt("com.yahoo.ads.core", "locationRequiresConsentTtl", 0));
        assertEquals(3, Configuration.getInt("com.yahoo.ads.vpaid", "vpaidSkipAdTimeout", 0));
        // The waterfall provider class is set even though the reply names none.
        assertEquals("com.yahoo.ads.yahoosspwaterfallprovider.YahooSSPWaterfallProvider",
                Configuration.getString("com.yahoo.ads", "waterfallProviderClass", null));
        // The reply is saved byte for byte as handshake.json under a hidden folder in the app's
        // files directory.
        File saved = new File(context.getFilesDir(), ".com.yahoo.ads/handshake.json");
        assertEquals(server.reply, new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        // A successful handshake leaves the attempt counter at zero.
        assertEquals(0, manager.attempts);

        // A 500 status makes the same update fail with code -4 and raises attempts to one.
        server.status = 500;
        assertEquals(-4, handshake(manager).code);
        assertEquals(1, manager.attempts);
    }

    @Test
    public void handshakeRepliesAreCheckedBeforeUse() {
        // parseHandshake is checked without the network: null and malformed JSON give -1, a
        // non-numeric ver gives -2, and ver "2" with an instlTmax gives -3.
        assertEquals(-1, HandshakeManager.parseHandshake(null).code);
        assertEquals(-1, HandshakeManager.parseHandshake("{]").code);
        assertEquals(-2, HandshakeManager.parseHandshake("{\"ver\":\"one\"}").code);
        assertEquals(-3, HandshakeManager.parseHandshake("{\"ver\":\"2\",\"instlTmax\":1}").code);
        // The rejected reply's instlTmax of 1 must not reach Configuration, so a failed parse
        // stores nothing.
        assertNotEquals(1, Configuration.getInt("com.yahoo.ads.interstitialplacement", "interstitialAdRequestTimeout", 0));
    }

    @Test
    public void locationConsentIsAskedAndKept() throws Exception {
        Configuration.set(server.url() + "/geo", "com.yahoo.ads.core", "geoIpCheckUrl", "yas-core-key");
        server.reply = "{\"locations\":[{\"isEU\":true}]}";

        // The task GETs the configured geoIpCheckUrl. For an isEU location it stores true and a
        // positive last-update time in yas_preference_file, sets the same flag in Configuration,
        // and leaves the in-progress flag cleared.
        new LocationConsentTask(false).run();
        assertEquals(1, server.requests.size());
        assertTrue(server.requests.get(0).startsWith("GET /geo"));
        SharedPreferences preferences = context.getSharedPreferences("yas_preference_file", Context.MODE_PRIVATE);
        assertTrue(preferences.getBoolean("locationRequiresConsent", false));
        assertTrue(preferences.getLong("locationRequiresConsentLastUpdate", 0) > 0);
        assertTrue(Configuration.getBoolean("com.yahoo.ads.core", "locationRequiresConsent", false));
        assertFalse(YASAds.locationRequestInProgress.get());

        // An empty locations list still sends a request but writes no consent key. Clearing the
        // preferences first makes that absence visible.
        server.reply = "{\"locations\":[]}";
        preferences.edit().clear().commit();
        new LocationConsentTask(false).run();
        assertFalse(preferences.contains("locationRequiresConsent"));

        // With the in-progress flag already set, the task sends no request, so the count stays at
        // two.
        YASAds.locationRequestInProgress.set(true);
        new LocationConsentTask(false).run();
        assertEquals(2, server.requests.size());
        YASAds.locationRequestInProgress.set(false);
    }

    @Test
    public void configurationRefreshTellsItsListenersDaily() {
        List<Context> calls = new ArrayList<>();
        ConfigurationRefreshListener listener = calls::add;
        YASAds.configurationRefreshListeners.add(listener);
        // With a 1000 ms refresh interval, the task notifies listeners with the application
        // context at once and schedules another notification on the main looper.
        Configuration.set(1000, "com.yahoo.ads.core", "configurationProviderRefreshInterval", "yas-core-key");
        try {
            new ConfigRefreshTask().run();
            assertEquals(1, calls.size());
            assertSame(context, calls.get(0));
            // Advancing the main looper by exactly the interval triggers the second notification.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertEquals(2, calls.size());
        } finally {
            // The listener list is static, so removing the listener in finally keeps it out of
            // later tests.
            YASAds.configurationRefreshListeners.remove(listener);
        }
    }
}
