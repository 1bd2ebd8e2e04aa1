// Stand-in for the Smaato SDK's Logger (SDK not served): writes to the Android log.
package com.smaato.sdk.core.log;

import android.util.Log;

public class Logger {
    public void error(LogDomain domain, String message, Object... args) {
        Log.e(domain.name(), String.format(message, args));
    }

    public void debug(LogDomain domain, String message, Object... args) {
        Log.d(domain.name(), String.format(message, args));
    }

    public void info(LogDomain domain, String message, Object... args) {
        Log.i(domain.name(), String.format(message, args));
    }
}
