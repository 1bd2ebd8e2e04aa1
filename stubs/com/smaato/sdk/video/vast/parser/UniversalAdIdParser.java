// Stand-in for the Smaato SDK's VAST UniversalAdIdParser (SDK not served): turns an exception into a ParseError of <UniversalAdId>.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class UniversalAdIdParser {
    public static void a(List errors, Exception exception) {
        errors.add(new ParseError("UniversalAdId", exception.getMessage(), exception));
    }
}
