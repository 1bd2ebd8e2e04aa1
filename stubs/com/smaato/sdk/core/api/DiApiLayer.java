// Stand-in for the Smaato SDK's DiApiLayer (SDK not served): each DI provider supplies a new instance of this module; its registrars bind it in the registry.
package com.smaato.sdk.core.api;

import com.smaato.sdk.core.di.DiRegistry;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiApiLayer {
    public static Object d(DiConstructor diConstructor) {
        return new DiApiLayer();
    }

    public static Object f(DiConstructor diConstructor) {
        return new DiApiLayer();
    }

    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiApiLayer.class, constructor -> new DiApiLayer());
    }
}
