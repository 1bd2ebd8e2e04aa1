// Stand-in for the Smaato SDK's RichMediaAdInteractor (SDK not served): keeps the last error; its Callback hears of impressions.
package com.smaato.sdk.richmedia.ad;

public final class RichMediaAdInteractor {
    public Exception lastError;

    public static void recordError(RichMediaAdInteractor interactor, Exception error) {
        interactor.lastError = error;
    }

    public interface Callback {
        void onImpressionTriggered();
    }
}
