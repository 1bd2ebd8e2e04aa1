// Stand-in for the Smaato SDK's flow Function1 (SDK not served): a function from one value to another.
package com.smaato.sdk.core.flow;

public interface Function1<T, R> {
    R apply(T t);
}
