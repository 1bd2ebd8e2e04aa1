// Stand-in for the Smaato SDK's DiWebViewLayer (SDK not served): each DI provider supplies a new instance of this module; its registrars bind it in the registry.
package com.smaato.sdk.core.webview;

import com.smaato.sdk.core.di.DiRegistry;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiWebViewLayer {
    public static Object c(DiConstructor diConstructor) {
        return new DiWebViewLayer();
    }

    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiWebViewLayer.class, constructor -> new DiWebViewLayer());
    }
}
