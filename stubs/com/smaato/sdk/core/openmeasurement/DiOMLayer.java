// Stand-in for the Smaato SDK's DiOMLayer (SDK not served): binds the viewability plugin.
package com.smaato.sdk.core.openmeasurement;

import com.smaato.sdk.core.di.DiRegistry;

public final class DiOMLayer {
    public static void registerPlugin(DiRegistry diRegistry, ViewabilityPlugin plugin) {
        diRegistry.registerFactory(ViewabilityPlugin.class, constructor -> plugin);
    }
}
