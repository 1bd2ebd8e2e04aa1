// Stand-in for the Smaato SDK's MraidLocationProperties (SDK not served): the device location.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public final class MraidLocationProperties {
    public final double latitude;
    public final double longitude;

    public MraidLocationProperties(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
