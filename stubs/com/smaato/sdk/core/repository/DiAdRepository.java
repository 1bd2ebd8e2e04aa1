// Stand-in for the Smaato SDK's DiAdRepository (SDK not served): its registrar binds this layer in the registry.
package com.smaato.sdk.core.repository;

import com.smaato.sdk.core.di.DiRegistry;

public final class DiAdRepository {
    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiAdRepository.class, constructor -> new DiAdRepository());
    }
}
