// Stand-in for ExoPlayer's ExoPlayer.Builder (not served), under its short name: it only carries the context.
package p6;

import android.content.Context;
import java.util.function.Supplier;

public final class w_2 {
    public final Context context;
    /** Set once the builder has built a player. */
    public boolean s;

    public w_2(Context context, r_2 renderers, s_2 mediaSources, q_2 trackSelector, Supplier<k_2> loadControl, t_2 bandwidthMeter, Object analytics) {
        this.context = context;
    }
}
