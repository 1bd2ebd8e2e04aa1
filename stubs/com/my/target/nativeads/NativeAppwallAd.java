// Stand-in for the myTarget SDK (not served): NativeAppwallAd.
package com.my.target.nativeads;

import com.my.target.w2_2;

public final class NativeAppwallAd {
    public static void a(NativeAppwallAd ad, w2_2 section, String source) {
    }
}
