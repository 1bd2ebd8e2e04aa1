// Stand-in for the Smaato SDK's VAST ViewableImpressionParser (SDK not served): turns an exception into a ParseError of <ViewableImpression>.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class ViewableImpressionParser {
    public static void d(List errors, Exception exception) {
        errors.add(new ParseError("ViewableImpression", exception.getMessage(), exception));
    }

    public static void b(List errors, Exception exception) {
        errors.add(new ParseError("ViewableImpression", exception.getMessage(), exception));
    }

    public static void e(List errors, Exception exception) {
        errors.add(new ParseError("ViewableImpression", exception.getMessage(), exception));
    }

    public static void c(List errors, Exception exception) {
        errors.add(new ParseError("ViewableImpression", exception.getMessage(), exception));
    }
}
