// Stand-in for the Smaato SDK's MraidOrientationProperties (SDK not served): the orientation a creative asks for.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public final class MraidOrientationProperties {
    public final boolean allowOrientationChange;
    public final String forceOrientation;

    public MraidOrientationProperties(boolean allowOrientationChange, String forceOrientation) {
        this.allowOrientationChange = allowOrientationChange;
        this.forceOrientation = forceOrientation;
    }
}
