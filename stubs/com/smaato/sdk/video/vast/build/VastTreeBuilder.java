// Stand-in for the Smaato SDK (SDK not served): VastTreeBuilder's result hook: the result goes on, the errors gathered so far go with it.
package com.smaato.sdk.video.vast.build;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.Set;

public final class VastTreeBuilder {
    public static void deliverResult(Set errors, NonNullConsumer consumer, VastResult result) {
        consumer.accept(result);
    }
}
