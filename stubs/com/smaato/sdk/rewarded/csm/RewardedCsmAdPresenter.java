// Stand-in for the Smaato SDK's RewardedCsmAdPresenter (SDK not served).
package com.smaato.sdk.rewarded.csm;

import com.smaato.sdk.core.ad.RewardedAdPresenter;
import com.smaato.sdk.core.csm.CsmAdPresenter;

public interface RewardedCsmAdPresenter extends CsmAdPresenter, RewardedAdPresenter {
    interface Listener extends CsmAdPresenter.Listener {
        void onAdStarted(RewardedCsmAdPresenter presenter);

        void onTTLExpired(RewardedCsmAdPresenter presenter);

        void onAdReward(RewardedCsmAdPresenter presenter);
    }
}
