// Stand-in for the Smaato SDK (SDK not served): VAST LinearParser: merges a child result's errors.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Linear;

import java.util.List;

public final class LinearParser {
    public static void b(Linear.Builder builder, List errors, ParseResult result) {
        errors.addAll(result.errors);
    }

    public static void g(Linear.Builder builder, List errors, ParseResult result) {
        errors.addAll(result.errors);
    }
}
