// Stand-in for ExoPlayer (not served): the builder's supplier of its default MediaSourceFactory.
package p6;

import android.content.Context;

public final class MediaSourceFactorySupplier {
    public MediaSourceFactorySupplier(Context context, int flags) {
    }
}
