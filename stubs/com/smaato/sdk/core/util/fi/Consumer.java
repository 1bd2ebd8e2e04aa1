// Stand-in for the Smaato SDK's functional Consumer (SDK not served).
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T t);
}
