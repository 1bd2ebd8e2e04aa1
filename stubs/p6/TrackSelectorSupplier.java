// Stand-in for ExoPlayer (not served): the builder's supplier of its default TrackSelector.
package p6;

import android.content.Context;

public final class TrackSelectorSupplier {
    public TrackSelectorSupplier(Context context, int flags) {
    }
}
