// Stand-in for the Smaato SDK's VAST VastTreeParser (SDK not served): appends a child ParseResult's value and errors, turns an exception into a ParseError of <VAST>, collects a String.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class VastTreeParser {
    public static void b(List items, List errors, ParseResult result) {
        if (result.value != null) {
            items.add(result.value);
        }
        errors.addAll(result.errors);
    }

    public static void e(List errors, Exception exception) {
        errors.add(new ParseError("VAST", exception.getMessage(), exception));
    }

    public static void c(List list, String value) {
        list.add(value);
    }
}
