// Stand-in for the Smaato SDK's VAST IconClicksParser (SDK not served): appends a child ParseResult's value and errors, turns an exception into a ParseError of <IconClicks>.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class IconClicksParser {
    public static void b(List items, List errors, ParseResult result) {
        if (result.value != null) {
            items.add(result.value);
        }
        errors.addAll(result.errors);
    }

    public static void d(List errors, Exception exception) {
        errors.add(new ParseError("IconClicks", exception.getMessage(), exception));
    }
}
