/*
 * Supplies an identity NullableFunction that returns its argument unchanged.
 */
package functional;

import com.smaato.sdk.core.util.fi.NullableFunction;

public final class NullableFunctions<T, R> {

    public static <T> NullableFunction<T, T> identity() {
        return t -> t;
    }
}
