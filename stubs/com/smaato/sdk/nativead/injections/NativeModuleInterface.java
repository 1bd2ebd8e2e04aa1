// Stand-in for the Smaato SDK's NativeModuleInterface (SDK not served): each DI provider supplies a new instance of this module; its registrars bind it in the registry.
package com.smaato.sdk.nativead.injections;

import com.smaato.sdk.core.di.DiRegistry;

import com.smaato.sdk.core.di.DiConstructor;

public final class NativeModuleInterface {
    public static Object a(DiConstructor diConstructor) {
        return new NativeModuleInterface();
    }

    public static Object b(DiConstructor diConstructor) {
        return new NativeModuleInterface();
    }

    public static Object d(DiConstructor diConstructor) {
        return new NativeModuleInterface();
    }

    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(NativeModuleInterface.class, constructor -> new NativeModuleInterface());
    }
}
