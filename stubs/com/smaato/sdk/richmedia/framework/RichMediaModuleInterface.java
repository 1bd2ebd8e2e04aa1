// Stand-in for the Smaato SDK's RichMediaModuleInterface (SDK not served): each DI provider supplies a new instance of this module and each registrar binds this module in the registry.
package com.smaato.sdk.richmedia.framework;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;

public final class RichMediaModuleInterface {
    public static Object d(DiConstructor diConstructor) {
        return new RichMediaModuleInterface();
    }

    public static Object m(DiConstructor diConstructor) {
        return new RichMediaModuleInterface();
    }

    public static Object c(DiConstructor diConstructor) {
        return new RichMediaModuleInterface();
    }

    public static Object i(DiConstructor diConstructor) {
        return new RichMediaModuleInterface();
    }

    public static void r(DiRegistry diRegistry) {
        diRegistry.registerFactory(RichMediaModuleInterface.class, constructor -> new RichMediaModuleInterface());
    }

    public static void e(DiRegistry diRegistry) {
        diRegistry.registerFactory(RichMediaModuleInterface.class, constructor -> new RichMediaModuleInterface());
    }

    public static void j(DiRegistry diRegistry) {
        diRegistry.registerFactory(RichMediaModuleInterface.class, constructor -> new RichMediaModuleInterface());
    }

    public static void q(RichMediaModuleInterface module, DiRegistry diRegistry) {
        diRegistry.registerFactory(RichMediaModuleInterface.class, constructor -> module);
    }
}
