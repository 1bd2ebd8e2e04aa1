/*
 * Drives ExoVideoPlayer under Robolectric with a paused main looper, so a player callback lands
 * only when run advances the clock. The listener turns each callback into a string in events, and
 * each test compares exact slices of that list with the order it expects. playing registers a 1000
 * ms duration for a file URI and then loads it, giving a player that has already reported load and
 * prepared.
 */
package com.my.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ExoVideoPlayerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    /**
     * Each callback appends one string, with floats in Java's default format, so 1f shows as 1.0
     * and 0f as 0.0 in the assertions.
     */
    private final PlayerEngine.Listener listener = new PlayerEngine.Listener() {
        public void onVolumeChanged(float volume) { events.add("volume " + volume); }
        public void onLoadStarted() { events.add("load"); }
        public void onError(String message) { events.add("error " + message); }
        public void onStopped() { events.add("stopped"); }
        public void onPrepared() { events.add("prepared"); }
        public void onResumed() { events.add("resumed"); }
        public void onPaused() { events.add("paused"); }
        public void onProgress(float position, float duration) { events.add("progress " + position + "/" + duration); }
        public void onVideoCompleted() { events.add("completed"); }
        public void onStalled() { events.add("stalled"); }
    };

    /**
     * Advances the main looper's simulated clock by millis and runs every task due by then;
     * without it no queued callback reaches events.
     */
    private void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A player that has loaded a one-second clip and plays it. */
    private ExoVideoPlayer playing() {
        Uri uri = Uri.parse("file:///videos/ad.mp4");
        // The 1000 ms duration registered here is what getDurationSeconds later reports as 1
        // second.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        ExoVideoPlayer player = ExoVideoPlayer.create(app);
        player.setListener(listener);
        player.load(uri, app);
        run(10);
        return player;
    }

    @Test
    public void playsAUriReportingStateProgressAndCompletion() {
        ExoVideoPlayer player = playing();
        assertEquals(List.of("load", "prepared"), events);
        assertTrue(player.isPlaying());
        assertEquals(1f, player.getDurationSeconds(), 0f);

        // With ticks every 200 ms, 450 ms covers the ticks at 200 and 400, so exactly two progress
        // events are expected, each with a fractional position over 1.0.
        run(450);
        // progress every 200 ms while the position moves on
        assertEquals(events.toString(), 2, events.stream().filter(e -> e.startsWith("progress 0.") && e.endsWith("/1.0")).count());
        player.pause();
        run(10);
        assertTrue(player.isPaused());
        assertEquals("paused", events.get(events.size() - 1));
        player.mute();
        assertTrue(player.isMuted());
        player.toggleMute();
        assertFalse(player.isMuted());

        player.resume();
        run(1000);
        // mute and toggleMute each report a volume, then resume reports prepared before resumed;
        // the slice starts just after the pause event.
        assertEquals(List.of("volume 0.0", "volume 1.0", "prepared", "resumed"), events.subList(events.indexOf("paused") + 1, events.indexOf("resumed") + 1));
        // The second 1000 ms runs past the clip's end, so the last progress reports the full
        // second just before completion.
        assertEquals(List.of("progress 1.0/1.0", "completed"), events.subList(events.size() - 2, events.size()));
        assertFalse(player.isPrepared());
        player.destroy();
    }

    @Test
    public void playAfterPauseResumes() {
        ExoVideoPlayer player = playing();
        player.pause();
        run(10);
        player.play();
        run(10);
        assertEquals(List.of("load", "prepared", "paused", "prepared", "resumed"), events);
        assertTrue(player.isPlaying());
        player.destroy();
    }

    @Test
    public void anUnreadableSourceIsReportedAsAnError() {
        ExoVideoPlayer player = ExoVideoPlayer.create(app);
        player.setListener(listener);
        player.load(Uri.parse("file:///videos/missing.mp4"), app);
        run(10);
        assertEquals("load", events.get(0));
        // No file exists at this URI, so the load fails with a message that starts with the
        // player's source error prefix.
        assertTrue(events.get(1), events.get(1).startsWith("error ExoPlayer error: Source error"));
        assertFalse(player.isPlaying());
    }
}
