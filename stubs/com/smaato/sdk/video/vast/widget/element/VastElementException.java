// Stand-in for the Smaato SDK's VastElementException (SDK not served).
package com.smaato.sdk.video.vast.widget.element;

public final class VastElementException extends Exception {
    public VastElementException(String message) {
        super(message);
    }
}
