// Stand-in for ExoPlayer (not served), under the short name the app's hubs use: Format (l0_2), its builder (a_2) and its defaults (G).
package p6;

import java.util.List;

public final class l0_2 implements h_2 {
    /** A format built from an untouched builder. */
    public static final l0_2 G = new l0_2(new a_2());

    public final String a;
    public final String b_4;
    public final String c;
    public final int d;
    public final int e;
    public final int f;
    public final int g;
    public final String i;
    public final h7.a_2 j;
    public final String k;
    public final String l;
    public final int m;
    public final List<byte[]> n;
    public final t6.d_2 o;
    public final long p;
    public final int q;
    public final int r;
    public final float s;
    public final int t;
    public final float u;
    public final byte[] v;
    public final int w;
    public final o8.b_2 x;
    public final int y;
    public final int z;
    public final int A;
    public final int B;
    public final int C;
    public final int D;
    public final int E;

    public l0_2(a_2 builder) {
        a = builder.a;
        b_4 = builder.b;
        c = builder.c;
        d = builder.d;
        e = builder.e;
        f = builder.f;
        g = builder.g;
        i = builder.h;
        j = builder.i;
        k = builder.j;
        l = builder.k;
        m = builder.l;
        n = builder.m;
        o = builder.n;
        p = builder.o;
        q = builder.p;
        r = builder.q;
        s = builder.r;
        t = builder.s;
        u = builder.t;
        v = builder.u;
        w = builder.v;
        x = builder.w;
        y = builder.x;
        z = builder.y;
        A = builder.z;
        B = builder.A;
        C = builder.B;
        D = builder.C;
        E = builder.D;
    }

    /** The bundle key of a field. */
    public static String c(int field) {
        return Integer.toString(field, 36);
    }

    /** The bundle key of the i-th initialization data entry. */
    public static String d(int index) {
        return c(12) + "_" + Integer.toString(index, 36);
    }

    public static final class a_2 {
        public String a;
        public String b;
        public String c;
        public int d;
        public int e = -1;
        public int f = -1;
        public int g = -1;
        public String h;
        public h7.a_2 i;
        public String j;
        public String k;
        public int l = -1;
        public List<byte[]> m;
        public t6.d_2 n;
        public long o = Long.MAX_VALUE;
        public int p = -1;
        public int q = -1;
        public float r = -1.0f;
        public int s;
        public float t = 1.0f;
        public byte[] u;
        public int v = -1;
        public o8.b_2 w;
        public int x = -1;
        public int y = -1;
        public int z = -1;
        public int A;
        public int B;
        public int C;
        public int D;
    }
}
