// Stand-in for ExoPlayer (not served), under the short name the app's hubs use: ColorInfo (o8.b_2) and its CREATOR (f).
package o8;

import p6.h_2;

public final class b_2 implements h_2 {
    public static final h_2.a_2 f = bundle -> new b_2();
}
