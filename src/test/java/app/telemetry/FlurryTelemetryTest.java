/*
 * Exercises the Flurry telemetry pieces through their providers and the shared FrameQueue
 * singleton. Provider updates go to subscribers such as IdentifierFrameHandler and
 * FrameDispatcher, which turn them into frames; last() reads the newest frame back. The streaming
 * config fetch waits on the ID provider. ActivityTracker fills MemoryTracker and StartupTimer from
 * an initial cursor and from activity lifecycle callbacks. FlurryPlugin registration initialises
 * FlurryCore, pushes privacy data and ad events into providers, and schedules a background
 * publisher-data refresh that awaitRefresh polls for. Singletons outlive each test, so tests reset
 * the fields they rely on first.
 */
package app.telemetry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.MatrixCursor;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import audiences.flurry.FlurryPlugin;
import com.yahoo.ads.Configuration;
import com.yahoo.ads.YASAds;
import component.CcpaPrivacy;
import component.GdprPrivacy;
import events.EventPublisher;
import flurry.FlurryAnalytics;
import flurry.FlurryEvent;
import flurry.GdprConsent;
import java.util.concurrent.TimeUnit;
import telemetry.ApiKeyHolder;
import telemetry.FlurryCore;
import yi.ThreadUtil;

/** The Flurry telemetry fragments, driven as the Flurry SDK drives them through its providers. */
@RunWith(RobolectricTestRunner.class)
public class FlurryTelemetryTest {

    /**
     * Returns the newest queued frame, or null when the queue is empty; tests read it right after
     * an update, so it reflects that update only if nothing else was queued in between.
     */
    private static Frame last() {
        List<Frame> frames = FrameQueue.getInstance().frames;
        return frames.isEmpty() ? null : frames.get(frames.size() - 1);
    }

    @Test
    public void providersFeedTheSessionAndTheFrameQueue() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderRegistry registry = ProviderRegistry.getInstance();

        // The streaming config fetch waits for the ID provider, then runs once.
        List<String> fetched = new ArrayList<>();
        StreamingConfigFetcher fetcher = new StreamingConfigFetcher(id -> "config of " + id,
                (id, config, error) -> fetched.add((String) config), new ConfigCache(), text -> text);
        // Fetching starts before any identifier exists, so the fetcher must hold the request
        // rather than call the fetch function at once.
        fetcher.startFetch();
        assertTrue(fetched.isEmpty());

        // Identifiers: the installation ID is reported as upper-case hex.
        registry.idProvider.subscribe(new IdentifierFrameHandler());
        Map<IdentifierType, String> ids = new EnumMap<>(IdentifierType.class);
        ids.put(IdentifierType.AndroidInstallationId, Base64.encodeToString(new byte[]{0x1f, (byte) 0xa0}, Base64.NO_WRAP));
        // Two identifier updates arrive, the second with tracking off; the fetch still runs once,
        // and the newest frame carries false for fl.ad.tracking.
        registry.idProvider.update(new IdentifierData(ids, true));
        registry.idProvider.update(new IdentifierData(ids, false));
        // The fetch function received "streaming" and its result reached the callback exactly
        // once.
        assertEquals(Collections.singletonList("config of streaming"), fetched);
        JSONObject reported = last().payload.toJson();
        assertEquals(FrameType.REPORTED_ID, last().frameType());
        assertEquals(ids.get(IdentifierType.AndroidInstallationId),
                reported.getJSONObject("fl.reported.id").getString("AndroidInstallationId"));
        assertFalse(reported.getBoolean("fl.ad.tracking"));

        // Consent: a consent becomes a consent frame; a null consent is dropped.
        ConsentProvider consent = new ConsentProvider();
        consent.subscribe(new FrameDispatcher(0));
        consent.update(new GdprConsent(true, Collections.singletonMap("iab", "CONSENT")));
        ConsentPayload consentPayload = (ConsentPayload) last().payload;
        assertTrue(consentPayload.status);
        assertEquals("CONSENT", consentPayload.details.get("iab"));
        // Counting frames before the null update shows that a null consent queues nothing, rather
        // than an empty consent frame.
        int count = FrameQueue.getInstance().frames.size();
        consent.update(null);
        assertEquals(count, FrameQueue.getInstance().frames.size());

        // Time zone: a subscriber gets the current zone at once and again on each change broadcast.
        StringUtils.context = app;
        TimeZoneProvider timeZone = new TimeZoneProvider();
        timeZone.subscribe(new FrameDispatcher(1));
        assertEquals(TimeZone.getDefault().getID(), ((TimeZonePayload) last().payload).timeZoneId);
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        // The new zone reaches the provider through this broadcast, which is delivered when the
        // main looper is idled.
        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Asia/Tokyo", ((TimeZonePayload) last().payload).timeZoneId);

        // Session properties: the state carries the last property and is active only after a start.
        SessionProvider sessions = new SessionProvider();
        sessions.enabled = true;
        PropertyProvider properties = new PropertyProvider();
        SessionPropertyProvider sessionProperties = new SessionPropertyProvider(sessions, properties);
        List<SessionState> states = new ArrayList<>();
        sessionProperties.subscribe(states::add);
        PropertyData property = new PropertyData(Collections.singletonMap("plan", "free"));
        properties.update(property);
        // A property update alone emits no state; states come only from session events, and each
        // carries the newest property.
        assertTrue(states.isEmpty());
        sessions.update(new SessionEvent(SessionEventType.SESSION_START));
        sessions.update(new SessionEvent(SessionEventType.SESSION_END));
        // A start and an end give one state each: active with the property, then inactive.
        assertEquals(2, states.size());
        assertTrue(states.get(0).active);
        assertSame(property, states.get(0).property);
        assertFalse(states.get(1).active);
    }

    @Test
    public void activityTrackerReportsLifecycleMemoryAndStartup() {
        Application app = RuntimeEnvironment.getApplication();
        // Clears singleton fields so start() registers afresh and readings left by earlier tests
        // cannot satisfy the checks.
        ActivityTracker.instance = null;
        MemoryTracker memory = MemoryTracker.getInstance();
        memory.lifecycleListener = null;
        memory.lastAppMemory = 0;
        StartupTimer startup = StartupTimer.getInstance();
        startup.lifecycleListener = null;
        startup.marked = false;

        MatrixCursor cursor = new MatrixCursor(new String[]{"baseline", "app", "system"});
        cursor.addRow(new Object[]{10L, 20L, 30L});
        ActivityTracker tracker = ActivityTracker.getInstance();
        // start reads the cursor row as baseline, app and system memory, closes the cursor and
        // installs lifecycle callbacks.
        tracker.start(app, cursor);
        assertTrue(cursor.isClosed());
        assertEquals(10L, memory.startBaseline);
        assertEquals(20L, memory.startAppMemory);
        assertEquals(30L, memory.startSystemMemory);
        assertNotNull(tracker.callbacks);

        // A second start changes nothing.
        Application.ActivityLifecycleCallbacks callbacks = tracker.callbacks;
        // Callbacks already exist, so start returns without touching the null cursor.
        tracker.start(app, null);
        assertSame(callbacks, tracker.callbacks);

        // Creating and resuming an activity fires the callbacks, which mark the startup time at or
        // after its start.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(startup.marked);
        assertTrue(startup.markTime >= startup.startTime);
        assertEquals(0L, memory.lastAppMemory);
        // App memory stays zero while the activity is in front and is recorded once it is paused
        // and stopped.
        controller.pause().stop();
        assertTrue(memory.lastAppMemory > 0);
    }

    @Test
    public void flurryPluginInitialisesAppliesPrivacyAndRefreshesPublisherData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The API key and the gdprApplies flag are set before registration, because the plugin
        // reads them while initialising.
        Configuration.set("API-KEY", "com.yahoo.ads.flurry.analytics", "flurryApiKey", null);
        Configuration.set(true, "com.yahoo.ads.core", "gdprApplies", null);
        YASAds.privacyData.put("gdpr", new GdprPrivacy("IAB-STRING"));
        FlurryPlugin plugin = new FlurryPlugin(app);
        assertTrue(YASAds.registerPlugin(plugin));

        assertTrue(FlurryCore.initialized.get());
        assertEquals("API-KEY", ApiKeyHolder.instance().apiKey);
        assertSame(app, StringUtils.context);
        // With GDPR applying, the IAB string from privacy data becomes a consent frame with status
        // true.
        ConsentPayload consent = (ConsentPayload) last().payload;
        assertTrue(consent.status);
        assertEquals(Collections.singletonMap("iab", "IAB-STRING"), consent.details);

        // CCPA: opted out once a consent string exists.
        ProviderRegistry registry = ProviderRegistry.getInstance();
        assertFalse(((CcpaData) registry.ccpaProvider.value).dataSaleOptOut);
        YASAds.privacyData.put("ccpa", new CcpaPrivacy("1YYN"));
        // The privacy change event makes the plugin re-read privacy data, and the CCPA provider
        // then reports an opt-out.
        EventPublisher.publish("com.yahoo.ads.dataprivacy.change", null);
        assertTrue(((CcpaData) registry.ccpaProvider.value).dataSaleOptOut);

        EventPublisher.publish("com.yahoo.ads.click", null);
        // An ad click event is forwarded to Flurry as AD_CLICK.
        assertTrue(FlurryAnalytics.loggedEvents.contains(FlurryEvent.AD_CLICK));

        // Publisher data: fetched at once, then again after the TTL; a new TTL replaces the schedule.
        ThreadUtil.Handle first = awaitRefresh(plugin, null);
        // The first schedule waits far longer than the 600000 ms TTL set next, so the change
        // visibly shortens the delay.
        assertTrue(first.future.getDelay(TimeUnit.MILLISECONDS) > 43000000L);
        Configuration.set(600000, "com.yahoo.ads.core", "flurryPublisherPassthroughTtl", null);
        // A new TTL cancels the pending refresh at once, before the next one is scheduled.
        assertTrue(first.future.isCancelled());
        ThreadUtil.Handle next = awaitRefresh(plugin, first);
        assertTrue(next.future.getDelay(TimeUnit.MILLISECONDS) <= 600000L);
        // Cancelled so the background refresh does not run past the test.
        next.cancel();

        // A removed key only warns; the started session goes on refreshing.
        EventPublisher.publish("com.yahoo.ads.configuration.change", new Configuration.ChangeEvent("com.yahoo.ads.flurry.analytics", "flurryApiKey", null));
        awaitRefresh(plugin, next).cancel();
    }

    @Test
    public void crcDigestStartsAfreshForEachMessage() {
        // Hashing "second" after "first" on one digest matches a fresh digest, so each digest()
        // call starts from a reset state.
        CrcDigest digest = new CrcDigest();
        digest.digest("first".getBytes());
        assertArrayEquals(new CrcDigest().digest("second".getBytes()), digest.digest("second".getBytes()));
    }

    /**
     * Polls every 50 ms, for at most 100 tries, until the plugin holds a refresh task other than
     * previous, since scheduling happens on another thread; fails if none appears.
     */
    private static ThreadUtil.Handle awaitRefresh(FlurryPlugin plugin, ThreadUtil.Handle previous) throws InterruptedException {
        for (int i = 0; i < 100 && (plugin.getRefreshTask() == null || plugin.getRefreshTask() == previous); i++) {
            Thread.sleep(50);
        }
        assertNotNull(plugin.getRefreshTask());
        return plugin.getRefreshTask();
    }
}
