// Stand-in for the Smaato SDK's flow Action1 (SDK not served).
package com.smaato.sdk.core.flow;

public interface Action1<T> {
    void invoke(T t);
}
