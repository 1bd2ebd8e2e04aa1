// Stand-in for the Smaato SDK's SystemMediaPlayer (SDK not served): tells volume listeners its volume.
package com.smaato.sdk.video.vast.player.system;

import com.smaato.sdk.video.vast.player.VideoPlayer;

public final class SystemMediaPlayer {
    public float volume = 1.0f;

    public static void notifyVolume(SystemMediaPlayer player, VideoPlayer.OnVolumeChangeListener listener) {
        listener.onVolumeChanged(player.volume);
    }
}
