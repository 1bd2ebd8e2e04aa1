// Stand-in for ExoPlayer (not served), under the short name the app's hubs use: MediaItem (q0_2), its ClippingConfiguration (c_2, builder c_2.a_2, built as d_2) and LiveConfiguration (f_2).
package p6;

import android.os.Bundle;

public class q0_2 extends MediaItem implements h_2 {
    /** CREATOR: an item rebuilt from a bundle carries nothing the stand-in keeps. */
    public static final h_2.a_2 h = bundle -> new q0_2();

    public static class c_2 implements h_2 {
        public final long a;
        public final long b;
        public final boolean c;
        public final boolean d;
        public final boolean e;

        c_2(a_2 builder) {
            a = builder.a;
            b = builder.b;
            c = builder.c;
            d = builder.d;
            e = builder.e;
        }

        /** The bundle key of a field. */
        public static String a(int field) {
            return Integer.toString(field, 36);
        }

        public static final class a_2 {
            public long a;
            public long b = Long.MIN_VALUE;
            public boolean c;
            public boolean d;
            public boolean e;
        }
    }

    public static final class d_2 extends c_2 {
        public d_2(c_2.a_2 builder) {
            super(builder);
        }
    }

    public static final class f_2 implements h_2 {
        /** CREATOR */
        public static final h_2.a_2 f = bundle -> new f_2();
    }
}
