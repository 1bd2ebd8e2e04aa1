// Stand-in for the Smaato SDK's VAST ArrayXmlClassParser (SDK not served): appends a child ParseResult's value and errors.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class ArrayXmlClassParser {
    public static void a(List items, List errors, ParseResult result) {
        if (result.value != null) {
            items.add(result.value);
        }
        errors.addAll(result.errors);
    }
}
