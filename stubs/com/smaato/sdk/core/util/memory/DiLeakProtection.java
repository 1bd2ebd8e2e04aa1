// Stand-in for the Smaato SDK's DiLeakProtection (SDK not served): its registrar binds this layer in the registry.
package com.smaato.sdk.core.util.memory;

import com.smaato.sdk.core.di.DiRegistry;

public final class DiLeakProtection {
    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiLeakProtection.class, constructor -> new DiLeakProtection());
    }
}
