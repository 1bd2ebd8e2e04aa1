// Stand-in for the Smaato SDK's RichMediaAdInteractor (SDK not served): only its Callback is used here.
package com.smaato.sdk.richmedia.ad;

public final class RichMediaAdInteractor {
    public interface Callback {
        void onImpressionTriggered();
    }
}
