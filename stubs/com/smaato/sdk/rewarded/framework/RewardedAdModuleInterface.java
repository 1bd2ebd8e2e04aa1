// Stand-in for the Smaato SDK's RewardedAdModuleInterface (SDK not served): its registrar binds this module in the registry.
package com.smaato.sdk.rewarded.framework;

import com.smaato.sdk.core.di.DiRegistry;

public final class RewardedAdModuleInterface {
    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(RewardedAdModuleInterface.class, constructor -> new RewardedAdModuleInterface());
    }
}
