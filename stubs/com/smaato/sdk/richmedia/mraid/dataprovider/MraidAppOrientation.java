// Stand-in for the Smaato SDK's MraidAppOrientation (SDK not served): the app's orientation and whether it is locked.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public final class MraidAppOrientation {
    public final String orientation;
    public final boolean locked;

    public MraidAppOrientation(String orientation, boolean locked) {
        this.orientation = orientation;
        this.locked = locked;
    }
}
