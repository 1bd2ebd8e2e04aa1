// Stand-in for the Smaato SDK's CoreModuleLoader (SDK not served): binds the presenter name shaper.
package com.smaato.sdk.core.injections;

import com.smaato.sdk.core.ad.AdPresenterNameShaper;
import com.smaato.sdk.core.di.DiRegistry;

public final class CoreModuleLoader {
    public static void registerNameShaper(AdPresenterNameShaper shaper, DiRegistry diRegistry) {
        diRegistry.registerFactory(AdPresenterNameShaper.class, constructor -> shaper);
    }
}
