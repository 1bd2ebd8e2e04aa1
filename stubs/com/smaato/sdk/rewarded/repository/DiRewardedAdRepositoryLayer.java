// Stand-in for the Smaato SDK's DiRewardedAdRepositoryLayer (SDK not served): each DI provider supplies a new instance of this module; its registrars bind it in the registry.
package com.smaato.sdk.rewarded.repository;

import com.smaato.sdk.core.di.DiRegistry;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiRewardedAdRepositoryLayer {
    public static Object e(DiConstructor diConstructor) {
        return new DiRewardedAdRepositoryLayer();
    }

    public static Object b(DiConstructor diConstructor) {
        return new DiRewardedAdRepositoryLayer();
    }

    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiRewardedAdRepositoryLayer.class, constructor -> new DiRewardedAdRepositoryLayer());
    }
}
