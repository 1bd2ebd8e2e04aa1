// Stand-in for the Open Measurement SDK's VAST properties (SDK not served): skip offset in seconds, skippable, position.
package wd;

public class VastProperties {
    public final float skipOffset;
    public final boolean skippable;
    public final Position position;

    public VastProperties(float skipOffset, boolean skippable, Position position) {
        this.skipOffset = skipOffset;
        this.skippable = skippable;
        this.position = position;
    }
}
