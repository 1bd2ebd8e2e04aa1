// Stand-in for the Smaato SDK's obfuscated video player presenter b_2 (SDK not served): player, tracker, listener and view.
package com.smaato.sdk.video.vast.player;

import com.smaato.sdk.core.tracker.VisibilityTracker;
import com.smaato.sdk.core.tracker.VisibilityTrackerCreator;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

public class b_2 {
    public final VideoPlayer a;
    public final VisibilityTrackerCreator c;
    public final AtomicReference<VisibilityTracker> f = new AtomicReference<>();
    public b_3 g;
    public final long h;
    public WeakReference<VideoPlayerView> i = new WeakReference<>(null);

    public b_2(VideoPlayer player, VisibilityTrackerCreator visibilityTrackerCreator, long minVisibleMillis) {
        this.a = player;
        this.c = visibilityTrackerCreator;
        this.h = minVisibleMillis;
    }

    public void a() {
    }

    public interface b_3 {
        void a(float x, float y);

        void b(long duration, float volume);

        void d();

        void h();

        void onVideoError();

        default void a() {
        }

        default void onVideoImpression() {
        }
    }
}
