// Stand-in for the Smaato SDK's functional Predicate (SDK not served).
package com.smaato.sdk.core.util.fi;

public interface Predicate<T> {
    boolean test(T t);
}
