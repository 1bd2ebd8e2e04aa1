// Stand-in for the Smaato SDK's VAST CompanionParser (SDK not served): appends a child ParseResult's value and errors, turns an exception into a ParseError of <Companion>, ignores a reported ParseError.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Companion;

import java.util.List;

public final class CompanionParser {
    public static void g(List items, List errors, ParseResult result) {
        if (result.value != null) {
            items.add(result.value);
        }
        errors.addAll(result.errors);
    }

    public static void j(List items, List errors, ParseResult result) {
        if (result.value != null) {
            items.add(result.value);
        }
        errors.addAll(result.errors);
    }

    public static void b(List errors, Exception exception) {
        errors.add(new ParseError("Companion", exception.getMessage(), exception));
    }

    public static void i(List errors, Exception exception) {
        errors.add(new ParseError("Companion", exception.getMessage(), exception));
    }

    public static void k(List errors, Exception exception) {
        errors.add(new ParseError("Companion", exception.getMessage(), exception));
    }

    public static void h(ParseError error) {
    }

    public static void c(Companion.Builder builder, List errors, ParseResult result) {
        errors.addAll(result.errors);
    }

    public static void e(Companion.Builder builder, List errors, ParseResult result) {
        errors.addAll(result.errors);
    }
}
