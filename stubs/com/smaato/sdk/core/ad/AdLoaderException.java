// Stand-in for the Smaato SDK's AdLoaderException (SDK not served): a failed load and its kind.
package com.smaato.sdk.core.ad;

public final class AdLoaderException extends Exception {
    private final AdLoader.Error errorType;

    public AdLoaderException(AdLoader.Error errorType, Exception cause) {
        super(cause);
        this.errorType = errorType;
    }

    public AdLoader.Error getErrorType() {
        return errorType;
    }
}
