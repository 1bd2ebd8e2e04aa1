// Stand-in for the Smaato SDK's CsmAdInteractor (SDK not served): the interactor of a client-side mediated ad.
package com.smaato.sdk.core.csm;

import com.smaato.sdk.core.ad.AdInteractor;

public class CsmAdInteractor extends AdInteractor {
    private final CsmAdObject adObject;

    public CsmAdInteractor(CsmAdObject adObject) {
        this.adObject = adObject;
    }

    public CsmAdObject getAdObject() {
        return adObject;
    }

    public interface Callback {
        void onImpressionTriggered();
    }
}
