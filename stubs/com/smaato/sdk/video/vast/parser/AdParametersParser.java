// Stand-in for the Smaato SDK's VAST AdParametersParser (SDK not served): turns an exception into a ParseError of <AdParameters>.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class AdParametersParser {
    public static void a(List errors, Exception exception) {
        errors.add(new ParseError("AdParameters", exception.getMessage(), exception));
    }
}
