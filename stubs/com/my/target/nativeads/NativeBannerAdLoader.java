// Stand-in for the myTarget SDK (not served): NativeBannerAdLoader.
package com.my.target.nativeads;

import com.my.target.AdSectionLoader;
import com.my.target.NativeAdSection;

public final class NativeBannerAdLoader {
    public static void handleResult(NativeBannerAdLoader loader, AdSectionLoader sectionLoader, NativeAdSection section, String source) {
    }
}
