// Stand-in for the Smaato SDK's RewardedCsmModuleInterface (SDK not served): its registrar binds this module in the registry.
package com.smaato.sdk.rewarded.csm;

import com.smaato.sdk.core.di.DiRegistry;

public final class RewardedCsmModuleInterface {
    public static void register(RewardedCsmModuleInterface module, DiRegistry diRegistry) {
        diRegistry.registerFactory(RewardedCsmModuleInterface.class, constructor -> module);
    }
}
