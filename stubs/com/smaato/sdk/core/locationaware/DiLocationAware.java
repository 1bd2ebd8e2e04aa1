// Stand-in for the Smaato SDK's DiLocationAware (SDK not served): each DI provider supplies a new instance of this module; its registrars bind it in the registry.
package com.smaato.sdk.core.locationaware;

import com.smaato.sdk.core.di.DiRegistry;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiLocationAware {
    public static Object b(DiConstructor diConstructor) {
        return new DiLocationAware();
    }

    public static Object e(DiConstructor diConstructor) {
        return new DiLocationAware();
    }

    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiLocationAware.class, constructor -> new DiLocationAware());
    }
}
