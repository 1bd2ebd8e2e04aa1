package app.telemetry;

import android.content.Context;

public final class StringUtils {
    /** The application context. */
    public static Context context;

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }
}
