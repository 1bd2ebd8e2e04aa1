// Stand-in for the myTarget SDK (not served): NativeBannerAd.
package com.my.target.nativeads;

import com.my.target.v2_2;

public final class NativeBannerAd {
    public static void a(NativeBannerAd ad, v2_2 section, String source) {
    }
}
