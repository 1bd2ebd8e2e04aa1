// Stand-in for the Smaato SDK (SDK not served): VastVideoPlayerCreator's result hook: a built player or the failure goes to the consumer.
package com.smaato.sdk.video.vast.player;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.video.fi.NonNullConsumer;

public class VastVideoPlayerCreator {
    public static void deliverResult(VastVideoPlayerCreator creator, Logger logger, NonNullConsumer consumer, Either result) {
        consumer.accept(result);
    }
}
