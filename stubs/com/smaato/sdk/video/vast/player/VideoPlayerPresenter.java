// Stand-in for the Smaato SDK's video player presenter (SDK not served): player, tracker, listener and view.
package com.smaato.sdk.video.vast.player;

import com.smaato.sdk.core.tracker.VisibilityTracker;
import com.smaato.sdk.core.tracker.VisibilityTrackerCreator;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

public class VideoPlayerPresenter {
    public final VideoPlayer videoPlayer;
    public final VisibilityTrackerCreator visibilityTrackerCreator;
    public final AtomicReference<VisibilityTracker> visibilityTracker = new AtomicReference<>();
    public Listener listener;
    public final long minVisibleMillis;
    public WeakReference<VideoPlayerView> viewReference = new WeakReference<>(null);

    public VideoPlayerPresenter(VideoPlayer player, VisibilityTrackerCreator visibilityTrackerCreator, long minVisibleMillis) {
        this.videoPlayer = player;
        this.visibilityTrackerCreator = visibilityTrackerCreator;
        this.minVisibleMillis = minVisibleMillis;
    }

    public void a() {
    }

    public interface Listener {
        void onVideoClicked(float x, float y);

        void onVideoStarted(long duration, float volume);

        void d();

        void h();

        void onVideoError();

        default void a() {
        }

        default void onVideoImpression() {
        }
    }
}
