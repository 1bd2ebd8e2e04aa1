// Stand-in for the Smaato SDK's DiPlayerLayer (SDK not served): each registrar binds this module in the registry.
package com.smaato.sdk.video.vast.player;

import com.smaato.sdk.core.di.DiRegistry;

public final class DiPlayerLayer {
    public static void o(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiPlayerLayer.class, constructor -> new DiPlayerLayer());
    }

    public static void r(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiPlayerLayer.class, constructor -> new DiPlayerLayer());
    }

    public static void A(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiPlayerLayer.class, constructor -> new DiPlayerLayer());
    }

    public static void p(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiPlayerLayer.class, constructor -> new DiPlayerLayer());
    }

    public static void c(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiPlayerLayer.class, constructor -> new DiPlayerLayer());
    }

    public static void g(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiPlayerLayer.class, constructor -> new DiPlayerLayer());
    }

    public static void e(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiPlayerLayer.class, constructor -> new DiPlayerLayer());
    }
}
