// Stand-in for the Yahoo Ads SDK's video player component (SDK not served): a MediaPlayer whose events go to the main
// looper as the player's notifiers, which tell every listener.
package app.videoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.AbsSavedState;
import android.view.SurfaceView;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

import ads.component.ComponentFactory;
import ads.component.Releasable;
import ads.component.AdVideoPlayer;

public class VideoPlayer implements AdVideoPlayer {
    public final Set<PlayerListener> listeners = new HashSet<>();
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float volume = 1f;
    private int bufferPercent;

    public VideoPlayer(Context context) {
        this.context = context;
        mediaPlayer.setOnPreparedListener(mp -> handler.post(new ClickNotifier(this, 1)));
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferPercent = percent);
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                handler.post(new PauseNotifier(this, 1));
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                handler.post(new CompletionNotifier(this, 0));
            }
            return false;
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> handler.post(new ErrorNotifier(this, 0)));
        // The first seek restores the position; later ones are reported.
        mediaPlayer.setOnSeekCompleteListener(new SeekCompleteListener(this, new SeekListener()));
    }

    /** Tells the listeners the position a seek reached. */
    public class SeekListener implements MediaPlayer.OnSeekCompleteListener {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            for (PlayerListener listener : listeners) {
                listener.onProgress(mp.getCurrentPosition());
            }
        }
    }

    public static class Factory implements ComponentFactory {
        @Override
        public Releasable create(Context context, JSONObject lineItem, Object... params) {
            return new VideoPlayer(context);
        }
    }

    @Override
    public void setDataSource(Uri dataSource) {
        try {
            mediaPlayer.setDataSource(context, dataSource);
        } catch (Exception e) {
            handler.post(new ErrorNotifier(this, 0));
        }
    }

    @Override
    public void setListener(PlayerListener listener) {
        listeners.clear();
        addListener(listener);
    }

    @Override
    public void addListener(PlayerListener listener) {
        listeners.add(listener);
    }

    /** A tap on the display is the player's click. */
    @Override
    public void setDisplay(SurfaceView surfaceView) {
        mediaPlayer.setDisplay(surfaceView.getHolder());
        surfaceView.setOnClickListener(v -> handler.post(new ClickNotifier(this, 0)));
    }

    @Override
    public void prepare() {
        mediaPlayer.prepareAsync();
    }

    @Override
    public void play() {
        mediaPlayer.start();
        handler.post(new ReadyNotifier(this, 1));
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
        handler.post(new PauseNotifier(this, 0));
    }

    @Override
    public void restart() {
        mediaPlayer.seekTo(0);
        play();
    }

    @Override
    public void resume() {
        play();
    }

    @Override
    public void clear() {
        listeners.clear();
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
    }

    @Override
    public void finish() {
        stop();
        release();
    }

    @Override
    public int getState() {
        return mediaPlayer.isPlaying() ? 1 : 0;
    }

    @Override
    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        mediaPlayer.setVolume(volume, volume);
        handler.post(new VolumeNotifier(this, volume, 0));
    }

    @Override
    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public int getBufferPercent() {
        return bufferPercent;
    }

    @Override
    public int getBufferedPosition() {
        return getDuration() * bufferPercent / 100;
    }

    @Override
    public AbsSavedState onSaveState(Parcelable state) {
        return new View.BaseSavedState(state);
    }

    @Override
    public void onRestoreState(AbsSavedState state) {
    }

    @Override
    public void release() {
        mediaPlayer.release();
        handler.post(new ReadyNotifier(this, 0));
    }
}
