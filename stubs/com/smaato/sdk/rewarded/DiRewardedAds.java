// Stand-in for the Smaato SDK's DiRewardedAds (SDK not served): each DI provider supplies a new instance of this module; its registrars bind it in the registry.
package com.smaato.sdk.rewarded;

import com.smaato.sdk.core.di.DiRegistry;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiRewardedAds {
    public static Object e(DiConstructor diConstructor) {
        return new DiRewardedAds();
    }

    public static Object a(DiConstructor diConstructor) {
        return new DiRewardedAds();
    }

    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiRewardedAds.class, constructor -> new DiRewardedAds());
    }
}
