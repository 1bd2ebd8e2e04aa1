// Stand-in for ExoPlayer (not served), under the short name the app's hubs use: TrackGroupArray (q7.q0_2).
package q7;

import p6.h_2;

public final class q0_2 extends TrackGroupArray implements h_2 {
    public final p0_2[] b;

    public q0_2(p0_2... groups) {
        b = groups;
    }
}
