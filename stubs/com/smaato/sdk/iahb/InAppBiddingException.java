// Stand-in for the Smaato SDK's InAppBiddingException (SDK not served).
package com.smaato.sdk.iahb;

public final class InAppBiddingException extends Exception {
    public InAppBiddingException(String message) {
        super(message);
    }
}
