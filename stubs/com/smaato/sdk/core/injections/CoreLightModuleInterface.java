// Stand-in for the Smaato SDK's CoreLightModuleInterface (SDK not served): each DI provider supplies a new instance of this module and each registrar binds this module in the registry.
package com.smaato.sdk.core.injections;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;

public final class CoreLightModuleInterface {
    public static Object l(DiConstructor diConstructor) {
        return new CoreLightModuleInterface();
    }

    public static Object i(DiConstructor diConstructor) {
        return new CoreLightModuleInterface();
    }

    public static Object b(DiConstructor diConstructor) {
        return new CoreLightModuleInterface();
    }

    public static Object j(DiConstructor diConstructor) {
        return new CoreLightModuleInterface();
    }

    public static Object g(DiConstructor diConstructor) {
        return new CoreLightModuleInterface();
    }

    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(CoreLightModuleInterface.class, constructor -> new CoreLightModuleInterface());
    }
}
