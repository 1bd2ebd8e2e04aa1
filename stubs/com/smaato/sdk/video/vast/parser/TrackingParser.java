// Stand-in for the Smaato SDK's VAST TrackingParser (SDK not served): turns an exception into a ParseError of <Tracking>.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class TrackingParser {
    public static void a(List errors, Exception exception) {
        errors.add(new ParseError("Tracking", exception.getMessage(), exception));
    }
}
