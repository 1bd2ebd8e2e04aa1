// Stand-in for the myTarget SDK (not served): NativeAd.
package com.my.target.nativeads;

import com.my.target.NativeAdSection;

public final class NativeAd {
    public static void handleResult(NativeAd ad, NativeAdSection section, String source) {
    }
}
