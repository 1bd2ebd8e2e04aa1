// Stand-in for the Smaato SDK's VAST IconParser (SDK not served): appends a child ParseResult's value and errors, turns an exception into a ParseError of <Icon>.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class IconParser {
    public static void c(List items, List errors, ParseResult result) {
        if (result.value != null) {
            items.add(result.value);
        }
        errors.addAll(result.errors);
    }

    public static void e(List errors, Exception exception) {
        errors.add(new ParseError("Icon", exception.getMessage(), exception));
    }

    public static void f(List errors, Exception exception) {
        errors.add(new ParseError("Icon", exception.getMessage(), exception));
    }

    public static void a(List errors, Exception exception) {
        errors.add(new ParseError("Icon", exception.getMessage(), exception));
    }
}
