// Stand-in for Firebase (not served): Crashlytics' report JSON transform and its ObjectParser.
package za;

import android.util.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;

public class CrashlyticsReportJsonTransform {
    /** Reads the next string value. */
    public static Object b(JsonReader reader) {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public interface ObjectParser {
        Object parse(JsonReader reader);
    }
}
