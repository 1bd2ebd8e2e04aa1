/*
 * Feeds the VAST player's consumer objects with a Recorder that implements the listener, presenter
 * and player interfaces, and checks which callbacks each one reaches. Static consumers call a
 * single callback on their argument. Built consumers such as ViewEventConsumer, VastPropertySetter
 * and BuilderSetterConsumer hold a value and an int that selects the action taken on accept. The
 * tests cover callback order, volume toggling, the two-way view and presenter link, surface
 * hand-over, the visibility tracker's creation and destruction, and module registration in a DI
 * registry.
 */
package app.vast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import app.vast.consumer.BuilderSetterConsumer;
import app.vast.consumer.PlayerEventConsumer;
import app.vast.consumer.PlayerStateConsumer;
import app.vast.consumer.VastPropertySetter;
import app.vast.consumer.ViewEventConsumer;
import app.video.VastActionConsumer;
import app.video.VideoModuleBinder;
import app.video.VideoModuleRegistrar;
import vast.listeners.VastElementConsumer;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.tracker.VisibilityTrackerListener;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.player.VastVideoPlayer;
import com.smaato.sdk.video.vast.player.VideoPlayer;
import com.smaato.sdk.video.vast.player.VideoPlayerView;
import com.smaato.sdk.video.vast.player.VideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;
import com.smaato.sdk.video.vast.widget.VastVideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The player event consumers, driven as the SDK's player drives them. */
@RunWith(RobolectricTestRunner.class)
public class PlayerEventsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A new Recorder per test; its calls list is compared in exact order.
     */
    private final Recorder recorder = new Recorder();

    /** The listeners, presenter and player the SDK would hand in; each call is written down. */
    static final class Recorder implements VastVideoPlayer.EventListener, VideoPlayerPresenter.Listener, VastElementPresenter,
            VastElementPresenter.Listener, VideoPlayer {
        final List<String> calls = new ArrayList<>();
        /**
         * Starting at 0.3 keeps this value apart from the toggle results 0 and 1, and it shows up
         * in the "started" entry.
         */
        float volume = 0.3f;
        Surface surface;

        public void onVideoImpression() { calls.add("impression"); }
        public void onComplete() { calls.add("complete"); }
        public void onSkipped() { calls.add("skipped"); }
        public void onResumed() { calls.add("resumed"); }
        public void onCompanionShown() { calls.add("companionShown"); }
        public void onAdClick() { calls.add("adClick"); }
        public void onPaused() { calls.add("paused"); }
        public void onVideoClicked(float x, float y) { calls.add("touch " + x + "," + y); }
        public void onVideoStarted(long duration, float volume) { calls.add("started " + duration + " " + volume); }
        public void d() { calls.add("dismiss"); }
        public void h() { calls.add("reset"); }
        public void onVideoError() { calls.add("videoError"); }
        public void onConfigurationChanged() { calls.add("configurationChanged"); }
        public void detachView() { calls.add("detach"); }
        public void onContentLoaded() { calls.add("contentLoaded"); }
        public void onContentStartedToLoad() { calls.add("contentStarted"); }
        public void onRenderProcessGone() { calls.add("renderGone"); }
        public void onVastElementRendered() { calls.add("rendered"); }
        public void setVolume(float volume) { this.volume = volume; }
        public float getCurrentVolume() { return volume; }
        /**
         * Fixed duration that the start path reads and reports in the "started" call.
         */
        public long getDuration() { return 30000L; }
        public void setSurface(Surface surface) { this.surface = surface; }
        public void start() { calls.add("start"); }
    }

    @Test
    public void eventsReachTheirListenerCallbacks() {
        PlayerEventConsumer.skipAction.accept(recorder);
        PlayerEventConsumer.resumeAction.accept(recorder);
        PlayerStateConsumer.companionShownAction.accept(recorder);
        PlayerStateConsumer.adClickAction.accept(recorder);
        PlayerStateConsumer.pausedAction.accept(recorder);
        VastActionConsumer.VIDEO_IMPRESSION.accept(recorder);
        VastActionConsumer.VIDEO_COMPLETE.accept(recorder);
        PlayerEventConsumer.dismissAction.accept(recorder);
        PlayerStateConsumer.videoErrorAction.accept(recorder);
        VastActionConsumer.PLAYER_RESET.accept(recorder);
        PlayerEventConsumer.contentLoadedAction.accept(recorder);
        PlayerEventConsumer.renderProcessGoneAction.accept(recorder);
        PlayerStateConsumer.contentStartAction.accept(recorder);
        VastActionConsumer.CONFIGURATION_CHANGED.accept(recorder);
        VastElementConsumer.RENDERED_CONSUMER.accept(recorder);
        VastElementConsumer.DETACH_CONSUMER.accept(recorder);
        // With the recorder as both held value and argument, selector 3 reports a start with the
        // player's duration and current volume: "started 30000 0.3".
        new ViewEventConsumer(recorder, 3).accept(recorder);
        assertEquals(List.of("skipped", "resumed", "companionShown", "adClick", "paused", "impression", "complete",
                "dismiss", "videoError", "reset", "contentLoaded", "renderGone", "contentStarted",
                "configurationChanged", "rendered", "detach", "started 30000 0.3"), recorder.calls);

        VastVideoPlayerView playerView = new VastVideoPlayerView(context);
        // The progress bar is shown by one consumer and hidden by another.
        PlayerStateConsumer.progressIndicatorAction.accept(playerView);
        assertEquals(View.VISIBLE, playerView.progressBar.getVisibility());
        VastActionConsumer.HIDE_PROGRESS.accept(playerView);
        assertEquals(View.GONE, playerView.progressBar.getVisibility());
    }

    @Test
    public void muteTogglesBetweenSilentAndFullVolumeAndTheViewFollows() {
        // Presenter over the recorder as player, with no visibility tracker factory.
        VideoPlayerPresenter player = new VideoPlayerPresenter(recorder, null, 1000L);
        // From 0.3 the toggle goes to 0, so a volume that is not zero counts as unmuted.
        PlayerEventConsumer.volumeToggleAction.accept(player);
        assertEquals(0f, recorder.volume, 0f);

        VideoPlayerView view = new VideoPlayerView(context);
        // Attaching links view and presenter both ways, and the mute button already shows the
        // muted state.
        new ViewEventConsumer(player, 2).accept(view);
        assertSame(player, view.presenter);
        assertSame(view, player.viewReference.get());
        assertTrue(view.muteButton.isSelected());

        // Toggling back from silent sets full volume 1, not the earlier 0.3.
        PlayerEventConsumer.volumeToggleAction.accept(player);
        assertEquals(1f, recorder.volume, 0f);
        // Reset clears the presenter's reference to the view.
        PlayerEventConsumer.resetAction.accept(player);
        assertNull(player.viewReference.get());

        player.listener = recorder;
        // An ACTION_UP event at (12,34) reaches the listener as a video click with those
        // coordinates; the earlier steps recorded nothing, so it is the only entry.
        new ViewEventConsumer(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 12f, 34f, 0), 4).accept(player);
        assertEquals(List.of("touch 12.0,34.0"), recorder.calls);
    }

    @Test
    public void surfaceEventsAreForwarded() {
        Surface surface = new Surface(new SurfaceTexture(0));
        SurfaceHolder holder = new Holder(surface);
        List<String> events = new ArrayList<>();
        // The setter reads the surface and frame from the holder, so the listener gets the same
        // surface and 1080x1920.
        new VastPropertySetter(holder, 11).accept((VastSurfaceHolder.OnSurfaceAvailableListener)
                (s, width, height) -> events.add((s == surface) + " " + width + "x" + height));
        new BuilderSetterConsumer(holder, 12).accept((VastSurfaceHolder.OnSurfaceDestroyedListener)
                s -> events.add("destroyed " + (s == surface)));
        assertEquals(List.of("true 1080x1920", "destroyed true"), events);

        VideoPlayerPresenter player = new VideoPlayerPresenter(recorder, null, 1000L);
        // One selector hands the surface to the player, and the next clears it to null.
        new VastPropertySetter(surface, 9).accept(player);
        assertSame(surface, recorder.surface);
        new BuilderSetterConsumer(surface, 10).accept(player);
        assertNull(recorder.surface);
    }

    @Test
    public void visibilityTrackerIsMadeForTheViewAndDestroyed() {
        List<Object> made = new ArrayList<>();
        int[] destroyed = {0};
        // The factory records the view and listener it is given and returns a tracker whose
        // destroy bumps a counter.
        VideoPlayerPresenter player = new VideoPlayerPresenter(recorder, (view, listener, millis) -> {
            made.add(view);
            made.add(listener);
            return () -> destroyed[0]++;
        }, 1000L);
        VideoPlayerView view = new VideoPlayerView(context);
        // Attaching the view builds a tracker for it; visibility then starts playback.
        new VastPropertySetter(player, 8).accept(view);
        assertSame(view, made.get(0));
        ((VisibilityTrackerListener) made.get(1)).onVisibilityHappen();
        assertEquals(List.of("start"), recorder.calls);

        // Both destroy paths hit the same tracker, so the counter reaches 2, and the presenter
        // ends without a tracker.
        PlayerEventConsumer.visibilityDestroyAction.accept(player.visibilityTracker.get());
        new BuilderSetterConsumer(player, 9).accept(player.visibilityTracker.get());
        assertEquals(2, destroyed[0]);
        assertNull(player.visibilityTracker.get());
    }

    @Test
    public void videoModuleStepsRegisterTheModule() {
        VideoModuleInterface module = new VideoModuleInterface();
        DiRegistry registry = new DiRegistry();
        // Binder and registrar register the given instance itself; REGISTER_VIDEO_MODULE registers
        // its own, so only non-null is checked there.
        new VideoModuleBinder(module, 0).accept(registry);
        assertSame(module, new DiConstructor(registry).get(VideoModuleInterface.class));

        registry = new DiRegistry();
        new VideoModuleRegistrar(module, 1).accept(registry);
        assertSame(module, new DiConstructor(registry).get(VideoModuleInterface.class));

        registry = new DiRegistry();
        VastActionConsumer.REGISTER_VIDEO_MODULE.accept(registry);
        assertNotNull(new DiConstructor(registry).get(VideoModuleInterface.class));
    }

    /** A holder of a 1080x1920 surface, as a SurfaceView hands it over. */
    static final class Holder implements SurfaceHolder {
        private final Surface surface;

        Holder(Surface surface) { this.surface = surface; }

        public Surface getSurface() { return surface; }
        /**
         * A fixed 1080x1920 frame, built anew on each call.
         */
        public Rect getSurfaceFrame() { return new Rect(0, 0, 1080, 1920); }
        public void addCallback(Callback callback) { }
        public void removeCallback(Callback callback) { }
        public boolean isCreating() { return false; }
        public void setType(int type) { }
        public void setFixedSize(int width, int height) { }
        public void setSizeFromLayout() { }
        public void setFormat(int format) { }
        public void setKeepScreenOn(boolean screenOn) { }
        public Canvas lockCanvas() { return null; }
        public Canvas lockCanvas(Rect dirty) { return null; }
        public void unlockCanvasAndPost(Canvas canvas) { }
    }
}
