// Stand-in for the Smaato SDK's DiAdQualityViolationReporterLayer (SDK not served): each DI provider supplies a new instance of this module and each registrar binds this module in the registry.
package com.smaato.sdk.core.violationreporter;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;

public final class DiAdQualityViolationReporterLayer {
    public static Object c(DiConstructor diConstructor) {
        return new DiAdQualityViolationReporterLayer();
    }

    public static Object d(DiConstructor diConstructor) {
        return new DiAdQualityViolationReporterLayer();
    }

    public static void register(DiRegistry diRegistry) {
        diRegistry.registerFactory(DiAdQualityViolationReporterLayer.class, constructor -> new DiAdQualityViolationReporterLayer());
    }
}
