// Stand-in for the Smaato SDK's OMViewabilityPlugin (SDK not served): each DI provider supplies a new instance of this module; its registrars bind it in the registry.
package com.smaato.sdk.core.openmeasurement;

import android.content.Context;

import com.smaato.sdk.core.di.DiRegistry;

import com.smaato.sdk.core.di.DiConstructor;

public final class OMViewabilityPlugin {
    public static Object b(DiConstructor diConstructor) {
        return new OMViewabilityPlugin();
    }

    public static Object a(DiConstructor diConstructor) {
        return new OMViewabilityPlugin();
    }

    public static Object i(DiConstructor diConstructor) {
        return new OMViewabilityPlugin();
    }

    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(OMViewabilityPlugin.class, constructor -> new OMViewabilityPlugin());
    }

    /** Activates the measurement service for the application; the stand-in has nothing to start. */
    public static void activate(Context context) {
    }
}
