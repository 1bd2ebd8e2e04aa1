// Stand-in for ExoPlayer (not served), under the short name the app's hubs use: TrackGroup (q7.p0_2) and its CREATOR (d).
package q7;

import p6.h_2;

public final class p0_2 implements h_2 {
    public static final h_2.a_2 d = bundle -> new p0_2();
}
