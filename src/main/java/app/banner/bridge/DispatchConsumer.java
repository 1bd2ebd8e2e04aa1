/*
 * Consumer that holds two captured objects and completes a call with the accepted value as the
 * third piece. The kind, fixed at construction, picks the pairing and so the casts applied to
 * first, second and the argument. Kinds 0, 1 and any unmatched value forward all three to a static
 * helper, kind 2 posts work to the UI thread, and kind 3 builds ResizeParams from two rectangles
 * for the consumer passed in.
 */
package app.banner.bridge;

import android.graphics.Rect;

import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker;
import com.smaato.sdk.core.openmeasurement.VideoProps;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

import java.util.Objects;

import viewability.ViewabilityCallback;
import tasks.DispatchRunnable;
import rewarded.RewardedTarget;

public final class DispatchConsumer implements Consumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchConsumer(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 passes the loader, the captured presenter and the accepted presenter to
                // replacePresenter in that order; swapping first and second at construction fails
                // the casts.
                BannerViewLoader.replacePresenter((BannerViewLoader) this.first, (AdPresenter) this.second, (AdPresenter) obj);
                return;
            case 1:
                OMVideoViewabilityTracker.recordVideoProps((OMVideoViewabilityTracker) this.first, (VideoProps) this.second,
                        (ViewabilityCallback) obj);
                return;
            case 2:
                {
                    RewardedTarget rewardedTarget = (RewardedTarget) this.first;
                    AdPresenter presenter = (AdPresenter) this.second;
                    EventListener eventListener = (EventListener) obj;
                    // A null target throws NullPointerException here on the calling thread, before
                    // anything is posted to the UI thread.
                    Objects.requireNonNull(rewardedTarget);
                    // The runnable receives target, listener and presenter in that order, which
                    // differs from the field order, plus its own kind value 7.
                    Threads.runOnUi(new DispatchRunnable(rewardedTarget, eventListener, presenter, 7));
                    return;
                }
            case 3:
                {
                    Rect resizeRect = (Rect) this.first;
                    Rect maxSizeRect = (Rect) this.second;
                    ((Consumer) obj).accept(new ResizeParams(resizeRect, maxSizeRect));
                    return;
                }
            default:
                RichMediaAdContentView.notifyWebViewLoaded((RichMediaAdContentView) this.first,
                        (RichMediaAdContentView.Callback) this.second, (Whatever) obj);
                return;
        }
    }
}
