// Stand-in for the Smaato SDK's BannerModuleInterface (SDK not served): its DI providers supply the module, its registrar binds it.
package com.smaato.sdk.banner.framework;

import com.smaato.sdk.core.framework.AdPresenterModuleInterface;

import com.smaato.sdk.core.ad.AdFormat;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;

public final class BannerModuleInterface {
    public static Object j(DiConstructor diConstructor) {
        return new BannerModuleInterface();
    }

    public static Object a(DiConstructor diConstructor) {
        return new BannerModuleInterface();
    }

    public static Object h(DiConstructor diConstructor) {
        return new BannerModuleInterface();
    }

    public static Object d(BannerModuleInterface module, DiConstructor diConstructor) {
        return module;
    }

    public static Object e(BannerModuleInterface module, AdFormat adFormat) {
        return adFormat;
    }

    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(BannerModuleInterface.class, constructor -> new BannerModuleInterface());
    }

    /** Whether the module serves the format. */
    public static boolean moduleSupportsFormat(AdFormat adFormat, AdPresenterModuleInterface module) {
        return module.isFormatSupported(adFormat);
    }
}
