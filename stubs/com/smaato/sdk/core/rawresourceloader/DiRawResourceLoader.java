// Stand-in for the Smaato SDK's DiRawResourceLoader (SDK not served): its registrar binds this layer in the registry.
package com.smaato.sdk.core.rawresourceloader;

import com.smaato.sdk.core.di.DiRegistry;

public final class DiRawResourceLoader {
    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiRawResourceLoader.class, constructor -> new DiRawResourceLoader());
    }
}
