// Stand-in for one of ExoPlayer's default component factories (not served), under its short name.
package p6;

import android.content.Context;

public final class q_2 {
    public q_2(Context context, int flags) {
    }
}
