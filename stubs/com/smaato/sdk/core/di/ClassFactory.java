// Stand-in for the Smaato SDK's ClassFactory (SDK not served): supplies one object when the DI container asks.
package com.smaato.sdk.core.di;

public interface ClassFactory<T> {
    T get(DiConstructor diConstructor);
}
