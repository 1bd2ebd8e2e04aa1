// Stand-in for the Smaato SDK's BannerCsmModuleInterface (SDK not served): its DI providers supply the module; its registrars bind it in the registry.
package com.smaato.sdk.banner.csm;

import com.smaato.sdk.core.di.DiRegistry;

import com.smaato.sdk.core.di.DiConstructor;

public final class BannerCsmModuleInterface {
    public static Object h(BannerCsmModuleInterface module, DiConstructor diConstructor) {
        return module;
    }

    public static Object j(BannerCsmModuleInterface module, DiConstructor diConstructor) {
        return module;
    }

    public static void register(BannerCsmModuleInterface module, DiRegistry diRegistry) {
        diRegistry.registerFactory(BannerCsmModuleInterface.class, constructor -> module);
    }
}
