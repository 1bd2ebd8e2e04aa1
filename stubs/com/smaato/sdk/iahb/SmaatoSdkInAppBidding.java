// Stand-in for the Smaato SDK's SmaatoSdkInAppBidding (SDK not served): keeps the error of a bid.
package com.smaato.sdk.iahb;

import java.util.concurrent.atomic.AtomicReference;

public final class SmaatoSdkInAppBidding {
    public static void recordError(AtomicReference<InAppBiddingException> error, InAppBiddingException exception) {
        error.set(exception);
    }
}
