// Stand-in for the Smaato SDK's VAST ParseError (SDK not served): what failed to parse, in which element.
package com.smaato.sdk.video.vast.parser;

public final class ParseError {
    public final String name;
    public final String message;
    public final Exception exception;

    public ParseError(String name, String message, Exception exception) {
        this.name = name;
        this.message = message;
        this.exception = exception;
    }
}
