// Stand-in for the Smaato SDK's DiDns (SDK not served): each DI provider supplies a new instance of this module and each registrar binds this module in the registry.
package com.smaato.sdk.core.dns;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;

public final class DiDns {
    public static Object e(DiConstructor diConstructor) {
        return new DiDns();
    }

    public static Object c(DiConstructor diConstructor) {
        return new DiDns();
    }

    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiDns.class, constructor -> new DiDns());
    }
}
