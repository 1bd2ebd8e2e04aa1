// Stand-in for the Smaato SDK's NonNullConsumer (SDK not served): a Consumer of non-null values.
package com.smaato.sdk.video.fi;

public interface NonNullConsumer<T> {
    void accept(T t);
}
