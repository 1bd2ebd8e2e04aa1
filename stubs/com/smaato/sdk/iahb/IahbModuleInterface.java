// Stand-in for the Smaato SDK's IahbModuleInterface (SDK not served): each DI provider supplies a new instance of this module and each registrar binds this module in the registry.
package com.smaato.sdk.iahb;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;

public final class IahbModuleInterface {
    public static Object c(DiConstructor diConstructor) {
        return new IahbModuleInterface();
    }

    public static Object a(DiConstructor diConstructor) {
        return new IahbModuleInterface();
    }

    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(IahbModuleInterface.class, constructor -> new IahbModuleInterface());
    }
}
