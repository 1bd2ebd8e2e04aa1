// Stand-in for the Smaato SDK's functional Function (SDK not served).
package com.smaato.sdk.core.util.fi;

public interface Function<T, R> {
    R apply(T t);
}
