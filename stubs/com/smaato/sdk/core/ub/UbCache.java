// Stand-in for the Smaato SDK (SDK not served): UbCache: whether a markup is still valid.
package com.smaato.sdk.core.ub;

public class UbCache {
    public static boolean isValid(AdMarkup markup) {
        return markup.expiresAt > System.currentTimeMillis();
    }
}
