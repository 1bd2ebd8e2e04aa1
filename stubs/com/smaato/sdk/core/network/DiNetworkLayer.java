// Stand-in for the Smaato SDK's DiNetworkLayer (SDK not served): each DI provider supplies a new instance of this module; its registrars bind it in the registry.
package com.smaato.sdk.core.network;

import com.smaato.sdk.core.di.DiRegistry;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiNetworkLayer {
    public static Object e(DiConstructor diConstructor) {
        return new DiNetworkLayer();
    }

    public static Object d(DiConstructor diConstructor) {
        return new DiNetworkLayer();
    }

    public static Object c(DiConstructor diConstructor) {
        return new DiNetworkLayer();
    }

    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiNetworkLayer.class, constructor -> new DiNetworkLayer());
    }
}
