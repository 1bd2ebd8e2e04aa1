// Stand-in for the Smaato SDK (SDK not served): CheckedFunction, under the method name the hubs use.
package com.smaato.sdk.video.fi;

public interface CheckedFunction<T, R> {
    R apply_2(T t);
}
