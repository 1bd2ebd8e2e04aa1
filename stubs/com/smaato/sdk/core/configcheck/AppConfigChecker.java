// Stand-in for the Smaato SDK's AppConfigChecker (SDK not served): holds what it would check.
package com.smaato.sdk.core.configcheck;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.AppMetaData;

public final class AppConfigChecker {
    public final Logger logger;
    public final ExpectedManifestEntries expectedManifestEntries;
    public final AppMetaData appMetaData;

    public AppConfigChecker(Logger logger, ExpectedManifestEntries expectedManifestEntries, AppMetaData appMetaData) {
        this.logger = logger;
        this.expectedManifestEntries = expectedManifestEntries;
        this.appMetaData = appMetaData;
    }

    /** Whether the class is on the class path (its presence was checked by loading it). */
    public static boolean isClassPresent(AppConfigChecker checker, Class cls) {
        return cls != null;
    }
}
