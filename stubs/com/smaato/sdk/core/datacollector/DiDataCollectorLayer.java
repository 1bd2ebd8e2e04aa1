// Stand-in for the Smaato SDK's DiDataCollectorLayer (SDK not served): each DI provider supplies a new instance of this module; its registrars bind it in the registry.
package com.smaato.sdk.core.datacollector;

import com.smaato.sdk.core.di.DiRegistry;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiDataCollectorLayer {
    public static Object g(DiConstructor diConstructor) {
        return new DiDataCollectorLayer();
    }

    public static Object j(DiConstructor diConstructor) {
        return new DiDataCollectorLayer();
    }

    public static Object e(DiConstructor diConstructor) {
        return new DiDataCollectorLayer();
    }

    public static Object c(DiConstructor diConstructor) {
        return new DiDataCollectorLayer();
    }

    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiDataCollectorLayer.class, constructor -> new DiDataCollectorLayer());
    }
}
