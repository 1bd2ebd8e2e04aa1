// Stand-in for the myTarget SDK (not served): NativeBannerAd.
package com.my.target.nativeads;

import com.my.target.NativeAdSection;

public final class NativeBannerAd {
    public static void handleResult(NativeBannerAd ad, NativeAdSection section, String source) {
    }
}
