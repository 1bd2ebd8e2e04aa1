/*
 * Runs the VAST video player under Robolectric, with media served by ShadowMediaPlayer. The first
 * test loads, plays, mutes, pauses, completes, replays, clicks and closes. The second sends
 * progress ticks that reveal icons, the companion and the countdown and that fire trackers.
 * Listener callbacks go to events, session calls go to the AdSession's events, and tracker GETs go
 * to a LoopbackServer, so each path is checked by what it records.
 */
package ad.vast.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.yahoo.ads.interstitialvastadapter.InterstitialVASTAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import ads.component.AdError;
import ads.component.LoopbackServer;
import app.ads.interstitial.InterstitialAd;
import app.omsdk.AdSession;
import app.omsdk.OmidSession;
import yi.ThreadUtil;

@RunWith(RobolectricTestRunner.class)
public class VastVideoPlayerTest {
    private final List<String> events = new ArrayList<>();

    private final InterstitialAd.Listener listener = new InterstitialAd.Listener() {
        @Override public void onLoaded(InterstitialAd ad) { events.add("loaded"); }
        @Override public void onLoadFailed(InterstitialAd ad, AdError error) { events.add("failed"); }
        @Override public void onError(InterstitialAd ad, AdError error) { events.add("error"); }
        @Override public void onClosed(InterstitialAd ad) { events.add("closed"); }
        @Override public void onAdLeftApplication(InterstitialAd ad) { events.add("left"); }
        @Override public void onClicked(InterstitialAd ad) { events.add("clicked"); }
        @Override public void onEvent(InterstitialAd ad, String source, String eventId, Map<String, Object> arguments) {
            events.add(source + " " + eventId);
        }
    };

    /**
     * Robolectric's paused looper holds posted work until it is idled, so the assertions after UI
     * actions depend on this call.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theVideoViewLoadsPlaysAndReportsThroughItsTasksAndListeners() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InterstitialVASTAdapter adapter = new InterstitialVASTAdapter();
        // The adapter reports through the InterstitialAd's adapterListener, which forwards to the
        // listener above.
        adapter.setListener(new InterstitialAd(app, "vast-1", listener).adapterListener);
        VastAdController controller = new VastAdController(adapter);
        AdSession session = new AdSession();
        VastVideoView view = new VastVideoView(app);
        // The view needs a parent so the close check at the end can see it removed.
        new FrameLayout(app).addView(view);
        view.model = new VastModel();
        VastModel.Companion linear = view.model.companion = new VastModel.Companion();
        // The offset 00:00:05 becomes the 5000 ms skip offset that is checked after load.
        linear.offset = "00:00:05";
        linear.duration = "00:00:20";
        view.omidSession = new OmidSession(session);
        view.adEvents = session;
        view.interactionListener = new VastAdController.Interaction(adapter);
        view.eventListener = new VastAdController.Playback(adapter);
        view.companionView = new CompanionView(app, linear);

        // load: a file that cannot be read fails with code 2, a good one succeeds once with its skip offset
        List<AdError> loads = new ArrayList<>();
        // A separate view loads a URL with no registered media info, which the test expects to
        // fail with code 2.
        new VastVideoView(app).load("http://127.0.0.1/missing.mp4", new VastAdController.Load(loads::add));
        // Registers the good URL as 20000 ms long with no preparation delay, matching the model's
        // 20 s duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/ad.mp4"),
                new ShadowMediaPlayer.MediaInfo(20000, 0));
        view.load("http://127.0.0.1/ad.mp4", new VastAdController.Load(loads::add));
        idle();
        // Delivers the prepared result; a null entry in loads means success.
        new LoadedTask(view, 0).run();
        assertEquals(2, loads.size());
        assertEquals(2, loads.get(0).code);
        assertNull(loads.get(1));
        assertEquals(5000, view.skipOffset);
        new EnableFlagTask(controller).run();
        assertTrue(controller.ready);

        // play, mute, pause, play to the end
        ShadowMediaPlayer engine = shadowOf(view.mediaPlayer);
        view.playButton.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, engine.getState());
        // Unchecked means muted: the volume goes to 0, then back to 1 when checked.
        view.muteToggle.setChecked(false);
        assertEquals(0f, engine.getLeftVolume(), 0f);
        view.muteToggle.setChecked(true);
        assertEquals(1f, engine.getLeftVolume(), 0f);
        view.pauseButton.performClick();
        idle();
        view.playButton.performClick();
        // 21 s of looper time passes the 20000 ms media end, so completion runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertFalse(view.getKeepScreenOn());
        assertEquals(View.VISIBLE, view.replayButton.getVisibility());
        // 5.0 matches the 5000 ms skip offset in seconds; two loaded entries are expected before
        // pause and complete.
        assertEquals(Arrays.asList("loaded 5.0 STANDALONE", "loaded 5.0 STANDALONE", "pause", "complete"), session.events);
        // Only completion reaches the ad listener, as an event from the adapter.
        assertEquals(Arrays.asList("com.yahoo.ads.interstitialvastadapter onVideoComplete"), events);

        // replay restarts in place
        view.companionView.start();
        // The companion was started just before, so the READY check shows that replay resets it.
        view.replayButton.performClick();
        assertEquals(1, view.playState);
        assertEquals(View.GONE, view.replayButton.getVisibility());
        assertEquals(View.VISIBLE, view.pauseButton.getVisibility());
        assertEquals(CompanionView.State.READY, view.companionView.state);
        // Replay also resets the engine to IDLE.
        assertEquals(ShadowMediaPlayer.State.IDLE, engine.getState());

        // clicks and interactions reach the ad's listener and OMSDK
        events.clear();
        // These five calls, with the main looper flushed after them, must give exactly clicked,
        // left, left, clicked.
        new CompanionClickListener(controller).onClick(null);
        new UserInteractionTask(view, 0).run();
        new UserInteractionTask(view, 1).run();
        new LoadedTask(view, 1).run();
        new PlaybackCompleteTask(view, 1).run();
        idle();
        assertEquals(Arrays.asList("clicked", "left", "left", "clicked"), events);
        // Index 4 comes after the two loaded entries, pause and complete recorded earlier.
        assertEquals("adUserInteraction CLICK", session.events.get(4));

        // an icon shows at its offset; its click reports, opens the page and fires its click trackers
        try (LoopbackServer server = new LoopbackServer()) {
            VastModel.Companion iconAd = new VastModel.Companion();
            // The icon's offset is 00:00:02, and a new icon stays invisible until its show task
            // runs.
            iconAd.offset = "00:00:02";
            iconAd.resource = new VastModel.Resource();
            iconAd.clickThrough = new VastModel.ClickThrough();
            iconAd.clickThrough.url = "http://127.0.0.1/landing";
            // The click tracker points at the loopback server so its GET can be counted.
            iconAd.clickThrough.trackers.add(new PositionedEvent("click", server.url() + "/click", 2000));
            AdIconView icon = new AdIconView(app, iconAd, 0);
            assertEquals(View.INVISIBLE, icon.getVisibility());
            new ShowIconTask(icon).run();
            assertEquals(View.VISIBLE, icon.getVisibility());
            events.clear();
            icon.setInteractionListener(new VastAdController.Interaction(adapter));
            icon.performClick();
            // Waits until both callbacks and exactly one request have arrived; the callbacks'
            // order is not fixed, hence containsAll.
            LoopbackServer.awaitOnMain(() -> events.size() == 2 && server.requests.size() == 1);
            assertTrue(events.containsAll(Arrays.asList("clicked", "left")));
            // Logged as method, path and empty body, hence the trailing space.
            assertEquals("GET /click ", server.requests.get(0));
        }

        // close takes the view down
        view.closeButton.performClick();
        assertNull(view.getParent());
    }

    @Test
    public void progressTicksShowIconsCompanionAndCountdownAndFireEachTrackerOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (LoopbackServer server = new LoopbackServer()) {
            String host = server.url();
            VastVideoView view = new VastVideoView(app);
            // Duration and skip offset are set directly instead of loaded: 20000 ms and 5000 ms.
            view.duration = 20000;
            view.skipOffset = 5000;
            view.model = new VastModel();
            VastModel.Companion ad = view.model.companion = new VastModel.Companion();
            ad.duration = "00:00:20";
            ad.resource = new VastModel.Resource();
            ad.resource.url = host + "/icon";
            // The icon shares this resource, so its image is fetched from /icon; those requests
            // are removed before the comparison.
            ad.icon = ad.resource;
            ad.offset = "00:00:02";
            // Companion trackers fire at the first quartile and at progress 10%, which is 2000 of
            // 20000 ms.
            ad.events.put(VastModel.QuartileEvent.firstQuartile, Arrays.asList(new VastModel.TrackingEvent("q1", host + "/cq1")));
            ad.events.put(VastModel.QuartileEvent.progress, Arrays.asList(new VastModel.ProgressEvent(host + "/cp", "10%")));
            // Main trackers fire at the quartiles, 5000, 10000 and 15000 ms of 20000, and at
            // progress 00:00:03, which is 3000 ms.
            view.model.events.put(VastModel.QuartileEvent.firstQuartile, Arrays.asList(new VastModel.TrackingEvent("q1", host + "/q1")));
            view.model.events.put(VastModel.QuartileEvent.midpoint, Arrays.asList(new VastModel.TrackingEvent("mid", host + "/mid")));
            view.model.events.put(VastModel.QuartileEvent.thirdQuartile, Arrays.asList(new VastModel.TrackingEvent("q3", host + "/q3")));
            view.model.events.put(VastModel.QuartileEvent.progress, Arrays.asList(new VastModel.ProgressEvent(host + "/p3", "00:00:03")));
            AdIconView icon = new AdIconView(app, ad, 0);
            FrameLayout frame = new FrameLayout(app);
            frame.addView(icon);
            view.iconContainer.addView(frame);
            view.companionView = new CompanionView(app, ad);
            // The companion shows from 1000 ms, before the icon's 2000 ms offset.
            view.companionView.showOffset = 1000;

            // Positions pass each threshold and then tick past it again, e.g. 3000 then 3250 for
            // the 3 s tracker, so the second tick must not fire it again.
            for (int position : new int[] {0, 1200, 2500, 3000, 3250, 5000, 5250, 10000, 15000, 15250}) {
                new PlaybackProgressUpdater(view, position).run();
                if (position == 1200) {
                    // At 1200 ms, 3800 of the 5000 ms skip offset remain, shown as 4; the
                    // companion is up but the icon, due at 2000 ms, is not.
                    assertEquals("4", view.countdownView.getText().toString());
                    assertEquals(View.VISIBLE, view.companionView.getVisibility());
                    assertEquals(View.INVISIBLE, icon.getVisibility());
                    assertEquals(View.VISIBLE, view.loadingView.getVisibility());
                }
            }
            assertEquals(View.VISIBLE, icon.getVisibility());
            // After the ticks the icon is shown, loading is hidden and the view counts as
            // finished.
            assertEquals(View.GONE, view.loadingView.getVisibility());
            assertTrue(view.finished);

            // the end card: the companion's image goes into its container
            view.companionAd = ad;
            // Starts playback on a background thread with companionAd set; the end card's image
            // posts back to the main looper.
            ThreadUtil.runInBackground(new StartPlaybackTask(view, 0));
            LoopbackServer.awaitOnMain(() -> view.companionContainer.getChildCount() == 1);
            List<String> pings = new ArrayList<>(server.requests);
            pings.removeIf(r -> r.startsWith("GET /icon"));
            Collections.sort(pings);
            // Each tracker appears exactly once, sorted, so no tick fired one twice.
            assertEquals(Arrays.asList("GET /cp ", "GET /cq1 ", "GET /mid ", "GET /p3 ", "GET /q1 ", "GET /q3 "), pings);
        }
    }
}
