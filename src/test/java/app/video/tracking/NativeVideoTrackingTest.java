/*
 * Drives video tracking tasks through an OM ad session and checks the events it records. It then
 * checks cleanup tasks and the native controller's plugin registration. Tasks run through step,
 * which also drains the main looper, so work they post finishes before each assertion. A task
 * scheduled before the session starts waits in pendingActions until the session exists.
 */
package app.video.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.yahoo.ads.YASAds;
import com.yahoo.ads.webview.MraidWebView;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import ads.component.ComponentRegistry;
import app.videoplayer.VideoPlayer;
import omsdk.AdSession;
import web.WebViewHolder;

@RunWith(RobolectricTestRunner.class)
public class NativeVideoTrackingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Tasks may post work to the main looper, and idling it after each run makes those effects
     * visible to the next assertion.
     */
    private void step(Runnable task) {
        task.run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void omTasksLogAndFireEachVideoEventAndTheControllerRegistersItsComponents() throws Exception {
        VideoTracker video = new VideoTracker();
        Uri uri = Uri.parse("http://127.0.0.1/native.mp4");
        // Robolectric's media player shadow needs media info for this URI before setDataSource.
        // 12000 is the duration in ms that later shows up in the start event, and 0 is the
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(12000, 0));
        VideoPlayer player = new VideoPlayer(app);
        player.setDataSource(uri);
        player.prepare();
        video.player = player;
        AdSession session = new AdSession();

        // With no session yet, the task is only queued, which is why one pending action is
        // expected.
        video.schedule(new OmsdkLoadTask(video, 2));
        assertEquals(1, video.pendingActions.size());
        step(() -> video.startSession(session));
        step(new OmsdkLoadTask(video, 0));
        step(new OmsdkLoadTask(video, 1));
        step(new OmsdkResumeTask(video, 0));
        assertEquals(1, video.viewMetrics.state);
        step(new OmsdkLoadTask(video, 0));
        assertFalse(video.paused);
        step(new OmsdkResumeTask(video, 2));
        step(new OmsdkPauseQuartileTask(video, 1));
        step(new VolumeChangeTask(video, 0.5f));
        step(new OmsdkStartCompleteTask(video, 1));
        step(new OmsdkMidpointTask(video, 1));
        assertTrue(video.ended);
        assertTrue(video.pendingActions.isEmpty());
        // videoEvents holds only the five progress milestones, while the session log also has
        // load, pause, resume, volume and click entries.
        assertEquals(Arrays.asList("videoStart", "videoFirstQuartile", "videoMidpoint", "videoThirdQuartile",
                "videoComplete"), video.videoEvents);
        // The 12000.0 in the start entry is the duration registered for the URI above.
        assertEquals(Arrays.asList("loaded 0.0 STANDALONE", "start 12000.0 1.0", "firstQuartile", "pause", "resume",
                "midpoint", "thirdQuartile", "volumeChange 0.5", "adUserInteraction CLICK", "complete"), session.events);

        // cleanup finishes the native ad's session and releases a web view once
        MessageChannel channel = new MessageChannel();
        channel.adSession = session;
        new CleanupTask(channel, 0).run();
        assertTrue(session.finished);
        assertNull(channel.adSession);
        WebViewHolder holder = new WebViewHolder();
        MraidWebView webView = new MraidWebView(app, null);
        holder.webView = webView;
        new CleanupTask(holder, 1).run();
        // The second run finds webView already null, so it must do nothing and must not throw.
        new CleanupTask(holder, 1).run();
        assertTrue(shadowOf(webView).wasDestroyCalled());
        assertNull(holder.webView);

        // the native controller registers its component factories and empties its cache when stopped
        NativeController controller = new NativeController(app);
        // Each id below must resolve through ComponentRegistry to its component class once the
        // controller is registered.
        assertTrue(YASAds.registerPlugin(controller));
        assertTrue(ComponentRegistry.create("yahoo/nativeAd-v1", app, null) instanceof MessageChannel);
        assertTrue(ComponentRegistry.create("text/*-v1", app, null) instanceof TextComponent);
        assertTrue(ComponentRegistry.create("image/*-v1", app, null) instanceof ImageComponent);
        assertTrue(ComponentRegistry.create("video/*-v1", app, null) instanceof VideoComponent);
        assertTrue(ComponentRegistry.create("container/bundle-v1", app, null) instanceof BundleComponent);
        assertTrue(ComponentRegistry.create("rule/yahoo-native-impression-v1", app, null) instanceof ImpressionRule);
        // createNewFile fails if the parent directory is missing, so this step also relies on the
        // controller's cache directory existing by now.
        File cached = new File(app.getFilesDir(), "com.yahoo.ads/YahooNativeController/asset.png");
        assertTrue(cached.createNewFile());
        assertTrue(controller.onStop());
        assertFalse(cached.exists());
    }
}
