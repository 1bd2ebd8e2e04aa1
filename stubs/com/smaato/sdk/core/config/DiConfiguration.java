// Stand-in for the Smaato SDK's DiConfiguration (SDK not served): each DI provider supplies a new instance of this module; its registrars bind it in the registry.
package com.smaato.sdk.core.config;

import com.smaato.sdk.core.di.DiRegistry;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiConfiguration {
    public static Object c(DiConstructor diConstructor) {
        return new DiConfiguration();
    }

    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiConfiguration.class, constructor -> new DiConfiguration());
    }
}
