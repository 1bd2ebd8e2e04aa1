// Stand-in for the Smaato SDK's RichMediaHtmlUtils (SDK not served): appends values to the page being built.
package com.smaato.sdk.richmedia.util;

public final class RichMediaHtmlUtils {
    public static void appendValue(StringBuilder html, String value) {
        html.append(value);
    }

    public static void appendValue(StringBuilder html, Integer value) {
        html.append(value);
    }

    public static void appendValue(StringBuilder html, Boolean value) {
        html.append(value);
    }
}
