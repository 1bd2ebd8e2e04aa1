// Stand-in for the Smaato SDK's ImageModuleInterface (SDK not served): each DI provider supplies a new instance of this module; its registrars bind it in the registry.
package com.smaato.sdk.image.framework;

import com.smaato.sdk.core.di.DiRegistry;

import com.smaato.sdk.core.di.DiConstructor;

public final class ImageModuleInterface {
    public static Object d(DiConstructor diConstructor) {
        return new ImageModuleInterface();
    }

    public static Object j(DiConstructor diConstructor) {
        return new ImageModuleInterface();
    }

    public static Object c(DiConstructor diConstructor) {
        return new ImageModuleInterface();
    }

    public static void register(ImageModuleInterface module, DiRegistry diRegistry) {
        diRegistry.registerFactory(ImageModuleInterface.class, constructor -> module);
    }
}
