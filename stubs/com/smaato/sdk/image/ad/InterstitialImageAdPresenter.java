// Stand-in for the Smaato SDK's interstitial image presenter (SDK not served): logger, interactor, background detector, tracker, listener, state listener and timer task.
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

public class InterstitialImageAdPresenter extends BaseAdPresenter implements InterstitialAdPresenter {
    public final Logger logger;
    public final ImageAdInteractor interactor;
    public final VisibilityTrackerCreator visibilityTrackerCreator;
    public final AppBackgroundDetector appBackgroundDetector;
    public final Timer timer;
    public final AtomicReference<VisibilityTracker> visibilityTracker = new AtomicReference<>();
    public InterstitialAdPresenter.Listener listener;
    public StateMachine.Listener stateListener;
    public Runnable timerAction;

    public InterstitialImageAdPresenter(Logger logger, ImageAdInteractor interactor, VisibilityTrackerCreator visibilityTrackerCreator, Timer timer,
            AppBackgroundDetector appBackgroundDetector) {
        super(interactor);
        this.logger = logger;
        this.interactor = interactor;
        this.visibilityTrackerCreator = visibilityTrackerCreator;
        this.timer = timer;
        this.appBackgroundDetector = appBackgroundDetector;
    }

    @Override
    public void release() {
        VisibilityTracker tracker = visibilityTracker.getAndSet(null);
        if (tracker != null) {
            tracker.destroy();
        }
    }

    @Override
    public void onCloseClicked() {
        if (listener != null) {
            listener.onClose(this);
        }
    }
}
