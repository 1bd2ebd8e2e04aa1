// Stand-in for the Smaato SDK (SDK not served): UbCache: whether a markup is still valid.
package com.smaato.sdk.core.ub;

public class UbCache {
    public static boolean a(AdMarkup markup) {
        return markup.expiresAt > System.currentTimeMillis();
    }
}
