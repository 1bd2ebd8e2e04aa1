// Stand-in for the Smaato SDK (SDK not served): NonNullConsumerUtils: two consumers in a row.
package com.smaato.sdk.video.fi;

public final class NonNullConsumerUtils {
    public static void andThen(NonNullConsumer first, NonNullConsumer second, Object value) {
        first.accept(value);
        second.accept(value);
    }
}
