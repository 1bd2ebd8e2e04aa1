// Stand-in for the Smaato SDK's AppBackgroundDetector (SDK not served): holds its logger and whether the app is in the background.
package com.smaato.sdk.core.appbgdetection;

import com.smaato.sdk.core.log.Logger;

public final class AppBackgroundDetector {
    public final Logger logger;

    public AppBackgroundDetector(Logger logger) {
        this.logger = logger;
    }

    public boolean inBackground;

    public boolean isAppInBackground() {
        return inBackground;
    }
}
