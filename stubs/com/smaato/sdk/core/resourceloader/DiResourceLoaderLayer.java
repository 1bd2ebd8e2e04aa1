// Stand-in for the Smaato SDK's DiResourceLoaderLayer (SDK not served): each DI provider supplies a new instance of this module and each registrar binds this module in the registry.
package com.smaato.sdk.core.resourceloader;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;

public final class DiResourceLoaderLayer {
    public static Object b(DiConstructor diConstructor) {
        return new DiResourceLoaderLayer();
    }

    public static Object c(DiConstructor diConstructor) {
        return new DiResourceLoaderLayer();
    }

    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiResourceLoaderLayer.class, constructor -> new DiResourceLoaderLayer());
    }
}
