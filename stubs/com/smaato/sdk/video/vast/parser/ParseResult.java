// Stand-in for the Smaato SDK's VAST ParseResult (SDK not served): a parsed value with its errors.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public final class ParseResult<T> {
    public final T value;
    public final List<ParseError> errors;

    public ParseResult(T value, List<ParseError> errors) {
        this.value = value;
        this.errors = errors;
    }
}
