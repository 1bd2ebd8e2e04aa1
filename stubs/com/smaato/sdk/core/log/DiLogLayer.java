// Stand-in for the Smaato SDK's DiLogLayer (SDK not served): hands out a Logger.
package com.smaato.sdk.core.log;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiLogLayer {
    public static Logger getLoggerFrom(DiConstructor diConstructor) {
        return new Logger();
    }
}
