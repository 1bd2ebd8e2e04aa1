/*
 * Static text and file helpers: empty checks where null counts as empty, conversion of stored
 * paths into shareable Uris, and resource lookup by name. getUri relies on a FileProvider
 * registered under the package name plus .fileprovider.
 */
package app.telemetry;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class StringUtils {
    /** The application context. */
    public static Context context;

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }

    /**
     * A stored output path as a Uri another app may open: content:// paths as they are, file
     * paths through the app's file provider; null when the file can't be shared.
     */
    public static Uri getUri(Context context, String path) {
        if (path == null || path.isEmpty()) return null;
        if (path.startsWith("content://")) return Uri.parse(path);
        File file = new File(path.startsWith("file://") ? Uri.decode(path).substring(7) : path);
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured roots.
            return null;
        }
    }

    /** The id of a resource of the app found by type and name; 0 when there is none. */
    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
