// Stand-in for the Smaato SDK (SDK not served): VAST CreativeParser: merges a child result's errors.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Creative;

import java.util.List;

public final class CreativeParser {
    public static void d(Creative.Builder builder, List errors, ParseResult result) {
        errors.addAll(result.errors);
    }
}
