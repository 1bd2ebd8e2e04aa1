// Stand-in for the Smaato SDK's DiBrowserLayer (SDK not served): each DI provider supplies a new instance of this module; its registrars bind it in the registry.
package com.smaato.sdk.core.browser;

import com.smaato.sdk.core.di.DiRegistry;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiBrowserLayer {
    public static Object c(DiConstructor diConstructor) {
        return new DiBrowserLayer();
    }

    public static Object g(DiConstructor diConstructor) {
        return new DiBrowserLayer();
    }

    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiBrowserLayer.class, constructor -> new DiBrowserLayer());
    }
}
