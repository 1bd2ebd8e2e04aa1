// Stand-in for the Smaato SDK's DiUnifiedBidding (SDK not served): each DI provider supplies a new instance of this module; its registrars bind it in the registry.
package com.smaato.sdk.core.ub;

import com.smaato.sdk.core.di.DiRegistry;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiUnifiedBidding {
    public static Object a(DiConstructor diConstructor) {
        return new DiUnifiedBidding();
    }

    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiUnifiedBidding.class, constructor -> new DiUnifiedBidding());
    }
}
