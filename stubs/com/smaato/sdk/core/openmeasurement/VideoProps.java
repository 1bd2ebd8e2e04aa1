// Stand-in for the Smaato SDK's VideoProps (SDK not served): a video ad's skip offset and autoplay.
package com.smaato.sdk.core.openmeasurement;

public final class VideoProps {
    public final float skipOffset;
    public final boolean autoPlay;

    public VideoProps(float skipOffset, boolean autoPlay) {
        this.skipOffset = skipOffset;
        this.autoPlay = autoPlay;
    }
}
