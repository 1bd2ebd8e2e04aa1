// Stand-in for the Smaato SDK's banner image presenter (SDK not served): its logger, interactor, background detector, visibility tracker and content view.
package com.smaato.sdk.image.ad;

import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.appbgdetection.AppBackgroundDetector;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.tracker.VisibilityTracker;
import com.smaato.sdk.image.ui.StaticImageAdContentView;

import java.util.concurrent.atomic.AtomicReference;

public class BannerImageAdPresenter implements BannerAdPresenter {
    public Logger logger;
    public ImageAdInteractor interactor;
    public AppBackgroundDetector appBackgroundDetector;
    public final AtomicReference<VisibilityTracker> visibilityTracker = new AtomicReference<>();
    public final AtomicReference<StaticImageAdContentView> contentView = new AtomicReference<>();

    @Override
    public void release() {
        VisibilityTracker tracker = visibilityTracker.getAndSet(null);
        if (tracker != null) {
            tracker.destroy();
        }
    }
}
