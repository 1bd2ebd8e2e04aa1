// Stand-in for the Smaato SDK's obfuscated banner image presenter a_2 (SDK not served): its logger, interactor, background detector, visibility tracker and content view.
package com.smaato.sdk.image.ad;

import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.appbgdetection.AppBackgroundDetector;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.tracker.VisibilityTracker;
import com.smaato.sdk.image.ui.StaticImageAdContentView;

import java.util.concurrent.atomic.AtomicReference;

public class a_2 implements BannerAdPresenter {
    public Logger a;
    public ImageAdInteractor b;
    public AppBackgroundDetector d;
    public final AtomicReference<VisibilityTracker> e = new AtomicReference<>();
    public final AtomicReference<StaticImageAdContentView> f = new AtomicReference<>();

    @Override
    public void release() {
        VisibilityTracker tracker = e.getAndSet(null);
        if (tracker != null) {
            tracker.destroy();
        }
    }
}
