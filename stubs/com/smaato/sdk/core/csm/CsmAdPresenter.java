// Stand-in for the Smaato SDK's CsmAdPresenter (SDK not served): a mediated ad's presenter and its Listener.
package com.smaato.sdk.core.csm;

import com.smaato.sdk.core.ad.AdPresenter;

public interface CsmAdPresenter extends AdPresenter {
    interface Listener {
        void onAdLoaded(CsmAdPresenter presenter);

        void onAdFailedToLoad(CsmAdPresenter presenter);
    }
}
