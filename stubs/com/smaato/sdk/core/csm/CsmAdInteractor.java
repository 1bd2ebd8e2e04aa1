// Stand-in for the Smaato SDK's CsmAdInteractor (SDK not served): only its Callback is used here.
package com.smaato.sdk.core.csm;

public final class CsmAdInteractor {
    public interface Callback {
        void onImpressionTriggered();
    }
}
