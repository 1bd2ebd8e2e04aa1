// Stand-in for ExoPlayer's SimpleExoPlayer (not served): it reads the
// source's duration and plays by advancing its position on the main looper.
package p6;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import q7.MediaSource;

public class SimpleExoPlayer {
    private static final long TICK_MS = 100;
    /** The player itself stands for its inner ExoPlayer. */
    public final SimpleExoPlayer exoPlayer = this;
    /** Volume, 0 to 1. */
    public float volume = 1f;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    private List<MediaSource> sources = Collections.emptyList();
    private int state = Player.STATE_IDLE;
    private boolean playWhenReady;
    private long position;
    private long duration;
    private long lastTick;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            position = Math.min(duration, position + now - lastTick);
            lastTick = now;
            if (position >= duration) {
                setState(Player.STATE_ENDED);
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public SimpleExoPlayer(ExoPlayer.Builder builder) {
    }

    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.Listener listener) {
        listeners.remove(listener);
    }

    public void setMediaSources(List<MediaSource> mediaSources) {
        sources = mediaSources;
        position = 0;
    }

    /** The stand-in runs on any thread. */
    public void verifyApplicationThread() {
    }

    public void prepare() {
        setState(Player.STATE_BUFFERING);
        handler.post(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // Only the first source is read, whereas ExoPlayer plays the whole list; an empty
                // list lands in the error path.
                MediaSource source = sources.get(0);
                retriever.setDataSource(source.getContext(), source.getUri());
                duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                setState(Player.STATE_READY);
            } catch (Exception ex) {
                state = Player.STATE_IDLE;
                ExoPlaybackException error = new ExoPlaybackException("Source error", ex);
                for (Player.Listener listener : listeners) {
                    listener.onPlayerErrorChanged(error);
                    listener.onPlayerError(error);
                }
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        });
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        setState(state);
    }

    /** Playback halts and the player goes idle; a reset also drops the sources and the position. */
    public void stop(boolean reset) {
        setState(Player.STATE_IDLE);
        if (reset) {
            sources = Collections.emptyList();
            position = 0;
        }
    }

    /** In milliseconds. */
    public void seekTo(long positionMs) {
        position = Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs);
        if (state == Player.STATE_ENDED) setState(Player.STATE_READY);
    }

    public void setVolume(float volume) {
        // The volume is stored as given, whereas ExoPlayer's setVolume clamps it to 0 to 1.
        this.volume = volume;
    }

    /** Nothing is drawn. */
    public void setVideoSurfaceView(Object surface) {
    }

    public void release() {
        handler.removeCallbacks(tick);
        state = Player.STATE_IDLE;
        sources = Collections.emptyList();
    }

    /**
     * This is zero until prepare reads the duration, whereas ExoPlayer returns C.TIME_UNSET while
     * the duration is unknown.
     */
    public long getDuration() {
        return duration;
    }

    public long getCurrentPosition() {
        return position;
    }

    private void setState(int newState) {
        state = newState;
        handler.removeCallbacks(tick);
        if (state == Player.STATE_READY && playWhenReady) {
            lastTick = SystemClock.uptimeMillis();
            handler.postDelayed(tick, TICK_MS);
        }
        // Listeners hear onPlayerStateChanged on every call, even when nothing changed, and never
        // onPlaybackStateChanged; ExoPlayer reports only changes and calls both.
        for (Player.Listener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
