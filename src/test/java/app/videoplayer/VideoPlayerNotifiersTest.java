/*
 * Registers the video player plugin, creates a player by its component id, and checks that every
 * player event reaches all of its listeners in the same order. Two recorders, "a" and "b", write
 * into one list. posted drains the main looper, splits the list by prefix, requires both halves to
 * match and returns one of them, so each assertion sees only the events since the previous call.
 */
package app.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceView;

import com.yahoo.ads.YASAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import ads.component.ComponentRegistry;
import ads.component.AdVideoPlayer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerNotifiersTest {
    /**
     * Both recorders write here, and posted clears it so each check starts empty.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Each entry is the recorder name, a space and the event, for example "a progress 5000".
     * posted strips the first two characters, so recorder names must be one letter.
     */
    private AdVideoPlayer.PlayerListener recorder(String name) {
        return new AdVideoPlayer.PlayerListener() {
            private void add(String event) { events.add(name + " " + event); }
            @Override public void onBufferingComplete(AdVideoPlayer player) { add("bufferingComplete"); }
            @Override public void onPrepared(AdVideoPlayer player) { add("prepared"); }
            @Override public void onVideoSizeChanged(int w, int h) { add("size"); }
            @Override public void onVolumeChanged(float volume) { add("volume " + volume); }
            @Override public void onBuffering() { add("buffering"); }
            @Override public void onProgress(int progress) { add("progress " + progress); }
            @Override public void onReleased(AdVideoPlayer player) { add("released"); }
            @Override public void onPaused() { add("paused"); }
            @Override public void onStarted() { add("started"); }
            @Override public void onComplete() { add("complete"); }
            @Override public void onError() { add("error"); }
            @Override public void onClick() { add("click"); }
        };
    }

    /** Runs what the player posted; every listener gets the same events, in order. */
    private List<String> posted() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> a = new ArrayList<>();
        List<String> b = new ArrayList<>();
        for (String event : events) {
            (event.startsWith("a ") ? a : b).add(event.substring(2));
        }
        events.clear();
        // An event missing from one listener, or arriving in a different order, fails here.
        assertEquals(a, b);
        return a;
    }

    @Test
    public void thePluginRegistersThePlayerWhoseEventsReachEveryListener() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(YASAds.registerPlugin(new VideoPlayerPlugin(app)));
        // The plugin is looked up by its string id, not by its class.
        assertTrue(YASAds.isPluginEnabled("com.yahoo.ads.videoplayer"));
        // The cast requires the registry to return this module's VideoPlayer for
        // "video/player-v2".
        VideoPlayer player = (VideoPlayer) ComponentRegistry.create("video/player-v2", app, null);
        player.addListener(recorder("a"));
        player.addListener(recorder("b"));
        Uri uri = Uri.parse("http://127.0.0.1/ad.mp4");
        // The shadow media player needs media info for the URI before setDataSource; 8000 ms is
        // the duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(8000, 0));
        SurfaceView display = new SurfaceView(app);
        // Setting the display first lets the click on it below reach the listeners.
        player.setDisplay(display);

        player.setDataSource(uri);
        player.prepare();
        assertEquals(Arrays.asList("prepared"), posted());
        // The started and paused events only show up once posted drains the looper.
        player.play();
        player.pause();
        // the first seek restores the position unreported; later ones report where they got to
        player.mediaPlayer.seekTo(3000);
        assertEquals(Arrays.asList("started", "paused"), posted());
        player.mediaPlayer.seekTo(5000);
        assertEquals(Arrays.asList("progress 5000"), posted());

        player.setVolume(0.25f);
        display.performClick();
        ShadowMediaPlayer engine = shadowOf(player.mediaPlayer);
        // These simulate the MediaPlayer info and error callbacks the player listens to. Buffering
        // start and end arrive as buffering and bufferingComplete.
        engine.invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        engine.invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        engine.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        // Release is reported last, after the error event.
        player.release();
        assertEquals(Arrays.asList("volume 0.25", "click", "buffering", "bufferingComplete", "error", "released"),
                posted());
    }
}
