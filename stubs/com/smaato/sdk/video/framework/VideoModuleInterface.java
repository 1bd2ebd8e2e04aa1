// Stand-in for the Smaato SDK's VideoModuleInterface (SDK not served): each registrar binds the video module in the registry.
package com.smaato.sdk.video.framework;

import com.smaato.sdk.core.di.DiRegistry;

public final class VideoModuleInterface {
    public static void B(DiRegistry diRegistry) {
        diRegistry.registerFactory(VideoModuleInterface.class, constructor -> new VideoModuleInterface());
    }

    public static void m(DiRegistry diRegistry) {
        diRegistry.registerFactory(VideoModuleInterface.class, constructor -> new VideoModuleInterface());
    }

    public static void a(VideoModuleInterface module, DiRegistry diRegistry) {
        diRegistry.registerFactory(VideoModuleInterface.class, constructor -> module);
    }

    public static void F(VideoModuleInterface module, DiRegistry diRegistry) {
        diRegistry.registerFactory(VideoModuleInterface.class, constructor -> module);
    }

    public static void z(VideoModuleInterface module, DiRegistry diRegistry) {
        diRegistry.registerFactory(VideoModuleInterface.class, constructor -> module);
    }

    public static void O(VideoModuleInterface module, DiRegistry diRegistry) {
        diRegistry.registerFactory(VideoModuleInterface.class, constructor -> module);
    }

    public static void h(VideoModuleInterface module, DiRegistry diRegistry) {
        diRegistry.registerFactory(VideoModuleInterface.class, constructor -> module);
    }

    public static void V(VideoModuleInterface module, DiRegistry diRegistry) {
        diRegistry.registerFactory(VideoModuleInterface.class, constructor -> module);
    }

    public static void D(DiRegistry diRegistry) {
        diRegistry.registerFactory(VideoModuleInterface.class, constructor -> new VideoModuleInterface());
    }

    public static void Z(DiRegistry diRegistry) {
        diRegistry.registerFactory(VideoModuleInterface.class, constructor -> new VideoModuleInterface());
    }

    public static void W(DiRegistry diRegistry) {
        diRegistry.registerFactory(VideoModuleInterface.class, constructor -> new VideoModuleInterface());
    }
}
