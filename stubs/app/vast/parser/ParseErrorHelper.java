// Stand-in for a Smaato SDK VAST parser internal (SDK not served): records a parse failure as a ParseError.
package app.vast.parser;

import com.smaato.sdk.video.vast.parser.ParseError;

import java.util.List;

public final class ParseErrorHelper {
    public static void addError(String message, Exception exception, String element, List list) {
        list.add(new ParseError(element, message, exception));
    }
}
