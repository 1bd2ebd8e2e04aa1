// Stand-in for the Smaato SDK's VAST WrapperParser (SDK not served): appends a child ParseResult's value and errors, merges a child result's errors, turns an exception into a ParseError of <Wrapper>.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

public final class WrapperParser {
    public static void e(List items, List errors, ParseResult result) {
        if (result.value != null) {
            items.add(result.value);
        }
        errors.addAll(result.errors);
    }

    public static void i(Wrapper.Builder builder, List errors, ParseResult result) {
        errors.addAll(result.errors);
    }

    public static void c(Wrapper.Builder builder, List errors, ParseResult result) {
        errors.addAll(result.errors);
    }

    public static void f(List errors, Exception exception) {
        errors.add(new ParseError("Wrapper", exception.getMessage(), exception));
    }

    public static void g(List errors, Exception exception) {
        errors.add(new ParseError("Wrapper", exception.getMessage(), exception));
    }

    public static void h(List errors, Exception exception) {
        errors.add(new ParseError("Wrapper", exception.getMessage(), exception));
    }

    public static void d(List errors, Exception exception) {
        errors.add(new ParseError("Wrapper", exception.getMessage(), exception));
    }
}
