// Stand-in for the Smaato SDK's Iterables (SDK not served).
package com.smaato.sdk.core.util.collections;

import com.smaato.sdk.core.util.fi.Predicate;

public final class Iterables {
    public static <T> T filterFirst(Iterable<T> items, Predicate<T> predicate) {
        for (T item : items) {
            if (predicate.test(item)) {
                return item;
            }
        }
        return null;
    }
}
