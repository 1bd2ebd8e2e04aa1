// Stand-in for the myTarget SDK (not served): NativeBannerAdLoader.
package com.my.target.nativeads;

import com.my.target.b_2;
import com.my.target.v2_2;

public final class NativeBannerAdLoader {
    public static void a(NativeBannerAdLoader loader, b_2 request, v2_2 section, String source) {
    }
}
