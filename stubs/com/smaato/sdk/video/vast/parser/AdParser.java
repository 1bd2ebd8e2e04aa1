// Stand-in for the Smaato SDK's VAST AdParser (SDK not served): turns an exception into a ParseError of <Ad>, ignores a reported ParseError.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class AdParser {
    public static void c(List errors, Exception exception) {
        errors.add(new ParseError("Ad", exception.getMessage(), exception));
    }

    public static void b(ParseError error) {
    }
}
