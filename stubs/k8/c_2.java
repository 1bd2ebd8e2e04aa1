// Stand-in for ExoPlayer (not served), under the short name the app's hubs use: DefaultTrackSelector (k8.c_2) and its SelectionOverride (e_2).
package k8;

import p6.h_2;

public class c_2 {
    public static final class e_2 implements h_2 {
        public final int a;
        public final int[] b;
        public final int c;

        public e_2(int groupIndex, int[] tracks, int type) {
            a = groupIndex;
            b = tracks.clone();
            c = type;
        }

        /** The bundle key of a field. */
        public static String a(int field) {
            return Integer.toString(field, 36);
        }
    }
}
