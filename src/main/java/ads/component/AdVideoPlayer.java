/*
 * Defines a video player for ads: its data source, display surface, play controls, position,
 * volume and buffering queries, and saving and restoring its state. PlayerListener receives its
 * playback events.
 */
package ads.component;

import android.net.Uri;
import android.os.Parcelable;
import android.view.AbsSavedState;
import android.view.SurfaceView;

/**
 * Also Releasable, so callers end a player through release() as well.
 */
public interface AdVideoPlayer extends Releasable {

    /**
     * Only onBufferingComplete, onPrepared and onReleased receive the player; the other callbacks
     * carry a value or nothing.
     */
    public interface PlayerListener {
        void onBufferingComplete(AdVideoPlayer player);

        void onPrepared(AdVideoPlayer player);

        /**
         * Dimensions arrive as width first, then height.
         */
        void onVideoSizeChanged(int w, int h);

        void onVolumeChanged(float volume);

        void onBuffering();

        void onProgress(int progress);

        void onReleased(AdVideoPlayer player);

        void onPaused();

        void onStarted();

        void onComplete();

        void onError();

        void onClick();
    }

    /**
     * A caller sets the source, the display and the listeners before calling prepare, since
     * onPrepared is how the player reports that it is ready.
     */
    void setDataSource(Uri dataSource);

    void setListener(PlayerListener listener);

    void setDisplay(SurfaceView surfaceView);

    void addListener(PlayerListener listener);

    void prepare();

    void play();

    void pause();

    void restart();

    void resume();

    void clear();

    void stop();

    void finish();

    int getState();

    int getCurrentPosition();

    float getVolume();

    void setVolume(float volume);

    int getDuration();

    int getBufferPercent();

    int getBufferedPosition();

    /**
     * The returned state is what onRestoreState later accepts.
     */
    AbsSavedState onSaveState(Parcelable state);

    /**
     * This method takes the object that onSaveState returned earlier.
     */
    void onRestoreState(AbsSavedState state);
}
