// Stand-in for the Smaato SDK (SDK not served): RewardedCsmAdImpl: a CSM rewarded ad, its presenter and listener.
package com.smaato.sdk.rewarded.csm;

import android.os.Handler;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.rewarded.EventListener;

public class RewardedCsmAdImpl {
    public final Handler handler;
    public final Logger logger;
    public final RewardedCsmAdPresenter presenter;
    public final EventListener eventListener;

    public RewardedCsmAdImpl(Handler handler, Logger logger, RewardedCsmAdPresenter presenter, EventListener eventListener) {
        this.handler = handler;
        this.logger = logger;
        this.presenter = presenter;
        this.eventListener = eventListener;
    }
}
