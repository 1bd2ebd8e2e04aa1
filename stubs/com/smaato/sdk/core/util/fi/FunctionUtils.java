// Stand-in for the Smaato SDK's FunctionUtils (SDK not served): its do-nothing consumer.
package com.smaato.sdk.core.util.fi;

public final class FunctionUtils {
    public static void ignore(Object ignored) {
    }
}
