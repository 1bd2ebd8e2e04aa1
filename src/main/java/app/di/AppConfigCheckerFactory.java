/*
 * Builds an AppConfigChecker from three inputs. The manifest entries are fixed at construction,
 * while the logger and AppMetaData are resolved from the DI constructor on each call. For that
 * lookup to work, AppMetaData has to be registered in the same registry, as DiRegistrar does.
 */
package app.di;

import com.smaato.sdk.core.configcheck.AppConfigChecker;
import com.smaato.sdk.core.configcheck.ExpectedManifestEntries;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.AppMetaData;

public final class AppConfigCheckerFactory implements ClassFactory {
    public final ExpectedManifestEntries expectedManifestEntries;

    public AppConfigCheckerFactory(ExpectedManifestEntries expectedManifestEntries) {
        this.expectedManifestEntries = expectedManifestEntries;
    }

    @Override
    public final Object get(DiConstructor constructor) {
        ExpectedManifestEntries entries = this.expectedManifestEntries;
        Logger logger = DiLogLayer.getLoggerFrom(constructor);
        AppMetaData appMetaData = constructor.get(AppMetaData.class);
        return new AppConfigChecker(logger, entries, appMetaData);
    }
}
