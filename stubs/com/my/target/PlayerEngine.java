// Stand-in for the myTarget SDK (not served): the video player contract ExoVideoPlayer fulfils.
package com.my.target;

import android.content.Context;
import android.net.Uri;

public interface PlayerEngine {
    void mute();
    void unmute();
    void setVolume(float volume);
    void duck();
    void loadWithView(Uri uri, VideoView videoView);
    void load(Uri uri, Context context);
    void resume();
    void setListener(Listener listener);
    void attachView(VideoView videoView);
    void pause();
    void play();
    void destroy();
    boolean isPlaying();
    boolean isPrepared();
    void restart();
    void seekTo(long position);
    void toggleMute();
    boolean isMuted();
    float getDurationSeconds();
    long getPosition();
    boolean isPaused();
    Uri getUri();

    interface Listener {
        void onVolumeChanged(float volume);
        void onLoadStarted();
        void onError(String message);
        void onStopped();
        void onPrepared();
        void onResumed();
        void onPaused();
        void onProgress(float position, float duration);
        void onVideoCompleted();
        void onStalled();
    }
}
