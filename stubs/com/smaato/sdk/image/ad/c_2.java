// Stand-in for the Smaato SDK's obfuscated interstitial image presenter c_2 (SDK not served): logger, interactor, background detector, tracker, listener, state listener and timer task.
package com.smaato.sdk.image.ad;

import com.smaato.sdk.core.ad.BaseAdPresenter;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.appbgdetection.AppBackgroundDetector;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.tracker.VisibilityTracker;
import com.smaato.sdk.core.tracker.VisibilityTrackerCreator;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.core.util.notifier.Timer;

import java.util.concurrent.atomic.AtomicReference;

public class c_2 extends BaseAdPresenter implements InterstitialAdPresenter {
    public final Logger a;
    public final ImageAdInteractor b;
    public final VisibilityTrackerCreator c;
    public final AppBackgroundDetector d;
    public final Timer e;
    public final AtomicReference<VisibilityTracker> f = new AtomicReference<>();
    public InterstitialAdPresenter.Listener g;
    public StateMachine.Listener h;
    public Runnable i;

    public c_2(Logger logger, ImageAdInteractor interactor, VisibilityTrackerCreator visibilityTrackerCreator, Timer timer,
            AppBackgroundDetector appBackgroundDetector) {
        super(interactor);
        this.a = logger;
        this.b = interactor;
        this.c = visibilityTrackerCreator;
        this.e = timer;
        this.d = appBackgroundDetector;
    }

    @Override
    public void release() {
        VisibilityTracker tracker = f.getAndSet(null);
        if (tracker != null) {
            tracker.destroy();
        }
    }

    @Override
    public void onCloseClicked() {
        if (g != null) {
            g.onClose(this);
        }
    }
}
