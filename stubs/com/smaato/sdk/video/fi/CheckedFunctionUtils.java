// Stand-in for the Smaato SDK (SDK not served): CheckedFunctionUtils: two functions composed.
package com.smaato.sdk.video.fi;

public final class CheckedFunctionUtils {
    public static Object andThen(CheckedFunction first, CheckedFunction second, Object value) {
        return second.apply(first.apply(value));
    }
}
