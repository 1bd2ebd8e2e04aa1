// Stand-in for the Smaato SDK's obfuscated banner image presenter a_2 (SDK not served): its visibility tracker.
package com.smaato.sdk.image.ad;

import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.tracker.VisibilityTracker;

import java.util.concurrent.atomic.AtomicReference;

public class a_2 implements BannerAdPresenter {
    public final AtomicReference<VisibilityTracker> e = new AtomicReference<>();

    @Override
    public void release() {
        VisibilityTracker tracker = e.getAndSet(null);
        if (tracker != null) {
            tracker.destroy();
        }
    }
}
