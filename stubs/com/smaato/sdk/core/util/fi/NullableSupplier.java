// Stand-in for the Smaato SDK's functional NullableSupplier (SDK not served).
package com.smaato.sdk.core.util.fi;

public interface NullableSupplier<T> {
    T get();
}
