// Stand-in for the Smaato SDK's DiMacros (SDK not served): each registrar binds this module in the registry.
package com.smaato.sdk.video.vast.tracking.macro;

import com.smaato.sdk.core.di.DiRegistry;

public final class DiMacros {
    public static void o(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiMacros.class, constructor -> new DiMacros());
    }

    public static void c(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiMacros.class, constructor -> new DiMacros());
    }
}
