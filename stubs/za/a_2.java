// Stand-in for Firebase (not served), under the short name the app's hubs use: Crashlytics' report JSON transform (za.a_2) and its ObjectParser (a_3).
package za;

import android.util.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;

public class a_2 {
    /** Reads the next string value. */
    public static Object b(JsonReader reader) {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public interface a_3 {
        Object a(JsonReader reader);
    }
}
