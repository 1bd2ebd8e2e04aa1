// Stand-in for the Smaato SDK's InterstitialCsmModuleInterface (SDK not served): its registrar binds this module in the registry.
package com.smaato.sdk.interstitial.csm;

import com.smaato.sdk.core.di.DiRegistry;

public final class InterstitialCsmModuleInterface {
    public static void register(InterstitialCsmModuleInterface module, DiRegistry diRegistry) {
        diRegistry.registerFactory(InterstitialCsmModuleInterface.class, constructor -> module);
    }
}
