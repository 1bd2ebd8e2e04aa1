// Stand-in for the Open Measurement SDK's VAST properties under the names the VAST player uses (SDK not served).
package app.omsdk;

public class VideoPosition {
    public final float skipOffset;
    public final boolean skippable;
    public final Owner owner;

    public VideoPosition(float skipOffset, boolean skippable, Owner owner) {
        this.skipOffset = skipOffset;
        this.skippable = skippable;
        this.owner = owner;
    }
}
