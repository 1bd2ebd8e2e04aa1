// Stand-in for the Smaato SDK's flow Function1 (SDK not served), under the method name the fragments use.
package com.smaato.sdk.core.flow;

public interface Function1<T, R> {
    R apply_2(T t);
}
