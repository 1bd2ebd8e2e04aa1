// Stand-in for the Smaato SDK's VAST InLineParser (SDK not served): appends a child ParseResult's value and errors, merges a child result's errors, turns an exception into a ParseError of <InLine>.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.InLine;

import java.util.List;

public final class InLineParser {
    public static void d(List items, List errors, ParseResult result) {
        if (result.value != null) {
            items.add(result.value);
        }
        errors.addAll(result.errors);
    }

    public static void h(List items, List errors, ParseResult result) {
        if (result.value != null) {
            items.add(result.value);
        }
        errors.addAll(result.errors);
    }

    public static void b(List items, List errors, ParseResult result) {
        if (result.value != null) {
            items.add(result.value);
        }
        errors.addAll(result.errors);
    }

    public static void l(InLine.Builder builder, List errors, ParseResult result) {
        errors.addAll(result.errors);
    }

    public static void i(InLine.Builder builder, List errors, ParseResult result) {
        errors.addAll(result.errors);
    }

    public static void a(List errors, Exception exception) {
        errors.add(new ParseError("InLine", exception.getMessage(), exception));
    }

    public static void n(List errors, Exception exception) {
        errors.add(new ParseError("InLine", exception.getMessage(), exception));
    }

    public static void j(List errors, Exception exception) {
        errors.add(new ParseError("InLine", exception.getMessage(), exception));
    }

    public static void e(InLine.Builder builder, List errors, ParseResult result) {
        errors.addAll(result.errors);
    }
}
