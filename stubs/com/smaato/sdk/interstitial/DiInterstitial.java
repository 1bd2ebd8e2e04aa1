// Stand-in for the Smaato SDK's DiInterstitial (SDK not served): each DI provider supplies a new instance of this module.
package com.smaato.sdk.interstitial;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiInterstitial {
    public static Object d(DiConstructor diConstructor) {
        return new DiInterstitial();
    }

    public static Object h(DiConstructor diConstructor) {
        return new DiInterstitial();
    }

    public static Object b(DiConstructor diConstructor) {
        return new DiInterstitial();
    }
}
