// Stand-in for ExoPlayer (not served): the builder's supplier of its default RenderersFactory.
package p6;

import android.content.Context;

public final class RenderersFactorySupplier {
    public RenderersFactorySupplier(Context context, int flags) {
    }
}
