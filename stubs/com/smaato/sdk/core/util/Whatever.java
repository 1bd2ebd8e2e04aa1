// Stand-in for the Smaato SDK's Whatever (SDK not served): the one "no value" value.
package com.smaato.sdk.core.util;

public enum Whatever {
    INSTANCE
}
