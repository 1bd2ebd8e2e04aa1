// Stand-in for the Smaato SDK's RichMediaHtmlUtils (SDK not served): appends values to the page being built.
package com.smaato.sdk.richmedia.util;

public final class RichMediaHtmlUtils {
    public static void a(StringBuilder html, String value) {
        html.append(value);
    }

    public static void b(StringBuilder html, Integer value) {
        html.append(value);
    }

    public static void c(StringBuilder html, Boolean value) {
        html.append(value);
    }
}
