// Stand-in for the Yahoo Ads SDK's logger (SDK not served): writes to the Android log at or above the level set.
package ads.component;

import android.util.Log;

public class YASLogger {
    /** Lowest android.util.Log priority written. */
    public static int logLevel = Log.INFO;
    public final String tag;

    public YASLogger(String tag) {
        this.tag = "YAS-" + tag;
    }

    public static YASLogger forClass(Class<?> type) {
        return new YASLogger(type.getSimpleName());
    }

    /** Published on "com.yahoo.ads.loglevel.change" when the level changes. */
    public static final class LogLevelEvent {
        public final int logLevel;

        public LogLevelEvent(int logLevel) {
            this.logLevel = logLevel;
        }
    }

    public static String levelName(int level) {
        switch (level) {
            case Log.VERBOSE: return "VERBOSE";
            case Log.DEBUG: return "DEBUG";
            case Log.INFO: return "INFO";
            case Log.WARN: return "WARN";
            case Log.ERROR: return "ERROR";
            default: return "UNKNOWN";
        }
    }

    public static boolean isLoggable(int level) {
        return level >= logLevel;
    }

    public static boolean isLogLevelEnabled(int level) {
        return isLoggable(level);
    }

    public void info(String message) {
        log(message);
    }

    public void log(String message) {
        if (isLoggable(Log.INFO)) Log.i(tag, message);
    }

    public void debug(String message) {
        if (isLoggable(Log.DEBUG)) Log.d(tag, message);
    }

    public void warn(String message) {
        if (isLoggable(Log.WARN)) Log.w(tag, message);
    }

    public void warn(String message, Throwable error) {
        if (isLoggable(Log.WARN)) Log.w(tag, message, error);
    }

    public void error(String message) {
        if (isLoggable(Log.ERROR)) Log.e(tag, message);
    }

    public void error(String message, Throwable error) {
        if (isLoggable(Log.ERROR)) Log.e(tag, message, error);
    }

    public void exception(String message, Throwable error) {
        error(message, error);
    }
}
