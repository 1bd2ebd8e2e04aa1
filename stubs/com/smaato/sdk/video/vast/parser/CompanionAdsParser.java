// Stand-in for the Smaato SDK's VAST CompanionAdsParser (SDK not served): appends a child ParseResult's value and errors, turns an exception into a ParseError of <CompanionAds>.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.CompanionAds;

import java.util.List;

public final class CompanionAdsParser {
    public static void b(List items, List errors, ParseResult result) {
        if (result.value != null) {
            items.add(result.value);
        }
        errors.addAll(result.errors);
    }

    public static void d(List errors, Exception exception) {
        errors.add(new ParseError("CompanionAds", exception.getMessage(), exception));
    }

    /** The "required" attribute read as its value, or null when it names none. */
    public static Object parseRequired(String value) {
        for (CompanionAds.Required required : CompanionAds.Required.values()) {
            if (required.name().equalsIgnoreCase(value)) {
                return required;
            }
        }
        return null;
    }
}
