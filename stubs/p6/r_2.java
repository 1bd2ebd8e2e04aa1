// Stand-in for one of ExoPlayer's default component factories (not served), under its short name.
package p6;

import android.content.Context;

public final class r_2 {
    public r_2(Context context, int flags) {
    }
}
