// Stand-in for ExoPlayer (not served), under the short name the app's hubs use: TrackSelectionParameters (k8.j_2) and its builder (a_2), read from a bundle.
package k8;

import android.os.Bundle;

import p6.h_2;

public class j_2 extends TrackSelectionParameters implements h_2 {
    public final Bundle a;

    public j_2(a_2 builder) {
        a = builder.a;
    }

    public static class a_2 {
        public final Bundle a;

        public a_2(Bundle bundle) {
            a = bundle;
        }
    }
}
