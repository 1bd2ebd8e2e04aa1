// Stand-in for the Smaato SDK's InterstitialModuleInterface (SDK not served): its DI provider supplies the module.
package com.smaato.sdk.interstitial.framework;

import com.smaato.sdk.core.di.DiConstructor;

public final class InterstitialModuleInterface {
    public static Object b(InterstitialModuleInterface module, DiConstructor diConstructor) {
        return module;
    }

    /** Whether the module serves the format. */
    public static boolean moduleSupportsFormat(com.smaato.sdk.core.ad.AdFormat adFormat, com.smaato.sdk.core.framework.AdPresenterModuleInterface module) {
        return module.isFormatSupported(adFormat);
    }
}
