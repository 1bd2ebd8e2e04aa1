/*
 * Checks how MediaSession chooses among its adapters and reports to the AdLoader facade.
 * placement() builds adapters from a JSON list through MediationConfigLoader, makes the session
 * their callback and registers it with the shared MediationManager. It also sets a listener that
 * writes each facade event to events. Results reach that listener only when the main looper runs,
 * so tests call idle() before asserting.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdLoader;
import adlistener.AdLoadListener;

@RunWith(RobolectricTestRunner.class)
public class MediaSessionTest {

    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A placement built the way MediationConfigLoader builds one, registered with the facade's listener. */
    private MediaSession placement(String pid, String ads) throws Exception {
        MediationConfigLoader loader = new MediationConfigLoader(RuntimeEnvironment.getApplication(), "conv_oversea", null, false, false);
        MediaSession session = new MediaSession(pid, pid);
        // Adapters keep the JSON order, and that index decides which loaded adapter wins.
        session.adapters.addAll(loader.buildAdapters(pid, new JSONArray(ads)));
        for (MediationAdapter adapter : session.adapters) {
            // The session is every adapter's callback, so their load and show results reach it.
            adapter.setCallback(session);
        }
        // Registered under the pid, so AdLoader calls with that pid act on this session.
        MediationManager.getInstance().configs.put(pid, session);
        AdLoader.setListener(pid, new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdShown() {
                events.add("shown");
            }

            @Override
            public void onAdClosed(boolean userClicked) {
                events.add("closed");
            }

            @Override
            public void onAdFailed(boolean loading) {
                events.add(loading ? "load failed" : "show failed");
            }

            @Override
            public void onAdTimeout() {
                events.add("timeout");
            }
        });
        return session;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lowerIndexWinsAndItsEventsReachTheListener() throws Exception {
        MediaSession session = placement("w_order", "[{'platform':107,'type':'interstitial','params':{'unit_id':'first'}},"
                + "{'platform':107,'type':'reward_video','params':{'unit_id':'second'}}]");
        session.load(activity, 5f);
        // the second adapter's SDK answers first: the session waits for the first
        ((MaxAdListener) session.adapters.get(1)).onAdLoaded(null);
        // An answer from index 1 is held back while index 0 may still answer.
        assertTrue(events.isEmpty());

        idle();
        // Once the first adapter also loads during idle, index 0 is chosen over the earlier answer
        // from index 1.
        assertEquals(0, session.targetIndex);
        assertTrue(AdLoader.isReady("w_order"));
        AdLoader.show("w_order", activity, null, false);
        idle();
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
    }

    @Test
    public void loadFailureMovesOnAndAllFailingFails() throws Exception {
        // Unit ids in this set fail to load in the SDK used by these tests.
        AppLovinSdk.failingUnitIds.addAll(Arrays.asList("no-fill-1", "no-fill-2"));
        MediaSession session = placement("w_fail", "[{'platform':107,'type':'interstitial','params':{'unit_id':'no-fill-1'}},"
                + "{'platform':107,'type':'reward_video','params':{'unit_id':'filled'}}]");
        session.load(activity, 5f);
        idle();
        // The failure at index 0 moves the session on to index 1, and this is reported as a single
        // loaded event.
        assertEquals(1, session.targetIndex);
        assertEquals(Arrays.asList("loaded"), events);

        events.clear();
        placement("w_none", "[{'platform':107,'type':'reward_video','params':{'unit_id':'no-fill-2'}}]").load(activity, 5f);
        idle();
        // With its only adapter failing, the placement reports a load failure and is not ready.
        assertEquals(Arrays.asList("load failed"), events);
        assertFalse(AdLoader.isReady("w_none"));
    }

    @Test
    public void timeoutRejectsLaterLoads() throws Exception {
        // no unit id: the adapter never answers
        MediaSession session = placement("w_slow", "[{'platform':107,'type':'interstitial','params':{'app_id':'x'}}]");
        // The second argument is the timeout in seconds, as the two-second idleFor below shows.
        session.load(activity, 2f);
        idle();
        assertTrue(events.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("timeout"), events);
        ((MaxAdListener) session.adapters.get(0)).onAdLoaded(null);
        assertFalse(AdLoader.isReady("w_slow"));
        AdLoader.show("w_slow", activity, null, false);
        assertEquals(Arrays.asList("timeout", "show failed"), events);
    }
}
