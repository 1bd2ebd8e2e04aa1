/*
 * Fills a DI registry with the SDK's core bindings. There are four plain factories: two named
 * Boolean flags, the Application and the named API URL string. There are also seven singleton
 * factories for metadata, configuration hints, config checks, background detection, headers,
 * schedulers and SDK configuration. The constructor captures the per-setup values, and accept
 * applies them when the registry is passed in.
 */
package app.di;

import android.app.Application;

import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.appbgdetection.AppBackgroundDetector;
import com.smaato.sdk.core.configcheck.AppConfigChecker;
import com.smaato.sdk.core.configcheck.ExpectedManifestEntries;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.flow.Schedulers;
import com.smaato.sdk.core.util.AppMetaData;
import com.smaato.sdk.core.util.HeaderUtils;
import com.smaato.sdk.core.util.SdkConfigHintBuilder;
import com.smaato.sdk.core.util.fi.Consumer;

public final class DiRegistrar implements Consumer {
    public final boolean httpsOnly;
    public final boolean nameLoggingEnabled;
    public final Application application;
    public final ExpectedManifestEntries expectedManifestEntries;

    public DiRegistrar(boolean httpsOnly, boolean nameLoggingEnabled, Application application, ExpectedManifestEntries expectedManifestEntries) {
        this.httpsOnly = httpsOnly;
        this.nameLoggingEnabled = nameLoggingEnabled;
        this.application = application;
        this.expectedManifestEntries = expectedManifestEntries;
    }

    @Override
    public final void accept(Object o) {
        // The argument must be a DiRegistry, otherwise the cast throws ClassCastException.
        DiRegistry registry = (DiRegistry) o;
        // The two Boolean flags share a type, so they are told apart by name. Each factory returns
        // its captured value boxed.
        registry.registerFactory("https_only", Boolean.class, new HttpsOnlyFactory(this.httpsOnly));
        registry.registerFactory("name_is_logging_enabled", Boolean.class, new NameLoggingEnabledFactory(this.nameLoggingEnabled));
        registry.registerFactory(Application.class, new ApplicationFactory(this.application));
        registry.registerFactory("SOMA_API_URL", String.class, ApiUrlOrHeaderUtilsFactory.apiUrlFactory);
        // Some singletons depend on other entries in this registry: AppMetaData needs Application,
        // and AppConfigChecker needs AppMetaData together with the captured manifest entries.
        registry.registerSingletonFactory(AppMetaData.class, AppMetaDataOrSchedulersFactory.appMetaDataFactory);
        registry.registerSingletonFactory(SdkConfigHintBuilder.class, SdkConfigFactory.sdkConfigHintBuilderFactory);
        registry.registerSingletonFactory(AppConfigChecker.class, new AppConfigCheckerFactory(this.expectedManifestEntries));
        registry.registerSingletonFactory(AppBackgroundDetector.class, AppBackgroundDetectorFactory.INSTANCE);
        registry.registerSingletonFactory(HeaderUtils.class, ApiUrlOrHeaderUtilsFactory.headerUtilsFactory);
        registry.registerSingletonFactory(Schedulers.class, AppMetaDataOrSchedulersFactory.schedulersFactory);
        registry.registerSingletonFactory(SdkConfiguration.class, SdkConfigFactory.sdkConfigurationFactory);
    }
}
