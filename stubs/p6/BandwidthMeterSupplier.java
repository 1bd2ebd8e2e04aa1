// Stand-in for ExoPlayer (not served): the builder's supplier of its default BandwidthMeter.
package p6;

import android.content.Context;

public final class BandwidthMeterSupplier {
    public BandwidthMeterSupplier(Context context, int flags) {
    }
}
