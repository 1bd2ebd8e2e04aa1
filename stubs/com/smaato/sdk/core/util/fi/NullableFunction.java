// Stand-in for the Smaato SDK's functional NullableFunction (SDK not served).
package com.smaato.sdk.core.util.fi;

public interface NullableFunction<T, R> {
    R apply(T t);
}
