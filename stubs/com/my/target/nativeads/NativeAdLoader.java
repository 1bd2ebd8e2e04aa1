// Stand-in for the myTarget SDK (not served): NativeAdLoader.
package com.my.target.nativeads;

import com.my.target.AdSectionLoader;
import com.my.target.NativeAdSection;

public final class NativeAdLoader {
    public static void handleResult(NativeAdLoader loader, AdSectionLoader sectionLoader, NativeAdSection section, String source) {
    }
}
