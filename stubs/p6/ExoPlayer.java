// Stand-in for ExoPlayer's ExoPlayer interface (not served): its Builder, which only carries the context.
package p6;

import android.content.Context;
import java.util.function.Supplier;

public interface ExoPlayer {
    final class Builder {
        public final Context context;
        /** Set once the builder has built a player. */
        public boolean buildCalled;

        /**
         * Only the context is kept, whereas ExoPlayer's builder holds on to every supplier.
         */
        public Builder(Context context, RenderersFactorySupplier renderers, MediaSourceFactorySupplier mediaSources, TrackSelectorSupplier trackSelector, Supplier<DefaultLoadControl> loadControl, BandwidthMeterSupplier bandwidthMeter, Object analytics) {
            this.context = context;
        }
    }
}
