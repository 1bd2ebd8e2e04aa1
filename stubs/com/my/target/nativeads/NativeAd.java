// Stand-in for the myTarget SDK (not served): NativeAd.
package com.my.target.nativeads;

import com.my.target.v2_2;

public final class NativeAd {
    public static void a(NativeAd ad, v2_2 section, String source) {
    }
}
