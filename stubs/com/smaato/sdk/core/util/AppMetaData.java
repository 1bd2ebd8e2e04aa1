// Stand-in for the Smaato SDK's AppMetaData (SDK not served): the application it describes.
package com.smaato.sdk.core.util;

import android.app.Application;

import com.smaato.sdk.core.log.Logger;

public final class AppMetaData {
    public final Application application;
    public final Logger logger;

    public AppMetaData(Application application, Logger logger) {
        this.application = application;
        this.logger = logger;
    }
}
