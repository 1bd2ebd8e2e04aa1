// Stand-in for the Smaato SDK's VAST MediaFileParser (SDK not served): ignores a reported ParseError.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class MediaFileParser {
    public static void b(ParseError error) {
    }

    public static void d(ParseError error) {
    }
}
