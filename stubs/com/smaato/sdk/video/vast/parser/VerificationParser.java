// Stand-in for the Smaato SDK's VAST VerificationParser (SDK not served): appends a child ParseResult's value and errors, turns an exception into a ParseError of <Verification>.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class VerificationParser {
    public static void a(List items, List errors, ParseResult result) {
        if (result.value != null) {
            items.add(result.value);
        }
        errors.addAll(result.errors);
    }

    public static void g(List errors, Exception exception) {
        errors.add(new ParseError("Verification", exception.getMessage(), exception));
    }
}
