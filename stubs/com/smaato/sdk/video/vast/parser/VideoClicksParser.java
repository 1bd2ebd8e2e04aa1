// Stand-in for the Smaato SDK's VAST VideoClicksParser (SDK not served): appends a child ParseResult's value and errors, turns an exception into a ParseError of <VideoClicks>.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class VideoClicksParser {
    public static void d(List items, List errors, ParseResult result) {
        if (result.value != null) {
            items.add(result.value);
        }
        errors.addAll(result.errors);
    }

    public static void a(List items, List errors, ParseResult result) {
        if (result.value != null) {
            items.add(result.value);
        }
        errors.addAll(result.errors);
    }

    public static void e(List errors, Exception exception) {
        errors.add(new ParseError("VideoClicks", exception.getMessage(), exception));
    }
}
