// Stand-in for the Smaato SDK's VideoPlayer (SDK not served): the player a VAST video plays in.
package com.smaato.sdk.video.vast.player;

import android.view.Surface;

public interface VideoPlayer {
    void setVolume(float volume);

    float getCurrentVolume();

    long getDuration();

    void setSurface(Surface surface);

    void start();

    default void stop() {
    }

    default void release() {
    }

    interface OnVolumeChangeListener {
        void onVolumeChanged(float volume);
    }
}
