// Stand-in for the Smaato SDK's DiAdLayer (SDK not served): each DI provider supplies a new instance of this module; its registrars bind it in the registry.
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.di.DiRegistry;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiAdLayer {
    public static Object k(DiConstructor diConstructor) {
        return new DiAdLayer();
    }

    public static Object h(DiConstructor diConstructor) {
        return new DiAdLayer();
    }

    public static Object c(DiConstructor diConstructor) {
        return new DiAdLayer();
    }

    public static Object j(DiConstructor diConstructor) {
        return new DiAdLayer();
    }

    public static Object n(DiConstructor diConstructor) {
        return new DiAdLayer();
    }

    public static Object e(DiConstructor diConstructor) {
        return new DiAdLayer();
    }

    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiAdLayer.class, constructor -> new DiAdLayer());
    }
}
