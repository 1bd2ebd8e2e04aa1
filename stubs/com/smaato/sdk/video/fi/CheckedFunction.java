// Stand-in for the Smaato SDK (SDK not served): CheckedFunction, a function from one value to another.
package com.smaato.sdk.video.fi;

public interface CheckedFunction<T, R> {
    R apply(T t);
}
