/*
 * Builds an AppBackgroundDetector whose logger is resolved from the DI constructor at the time of
 * the call. The single INSTANCE is registered by DiRegistrar as a singleton factory.
 */
package app.di;

import com.smaato.sdk.core.appbgdetection.AppBackgroundDetector;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.log.Logger;

public final class AppBackgroundDetectorFactory implements ClassFactory {
    public static final AppBackgroundDetectorFactory INSTANCE = new AppBackgroundDetectorFactory();

    @Override
    public final Object get(DiConstructor constructor) {
        Logger logger = DiLogLayer.getLoggerFrom(constructor);
        return new AppBackgroundDetector(logger);
    }
}
