// Stand-in for the Smaato SDK's MraidAudioVolumeLevel (SDK not served): the device volume in percent.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public final class MraidAudioVolumeLevel {
    public final float volumePercentage;

    public MraidAudioVolumeLevel(float volumePercentage) {
        this.volumePercentage = volumePercentage;
    }
}
