// Stand-in for the Open Measurement SDK's VAST properties (SDK not served): skip offset in seconds, skippable, position.
package wd;

public class c_2 {
    public final float skipOffset;
    public final boolean skippable;
    public final b_2 position;

    public c_2(float skipOffset, boolean skippable, b_2 position) {
        this.skipOffset = skipOffset;
        this.skippable = skippable;
        this.position = position;
    }
}
