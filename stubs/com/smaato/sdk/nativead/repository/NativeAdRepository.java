// Stand-in for the Smaato SDK (SDK not served): NativeAdRepository's delivery hook.
package com.smaato.sdk.nativead.repository;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.NativeAdResponse;

public class NativeAdRepository {
    public static void deliver(Consumer consumer, NativeAdResponse response) {
        consumer.accept(response);
    }
}
