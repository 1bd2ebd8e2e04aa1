/*
 * Defers one of many unrelated single-object actions until run() is called: the constructor
 * captures a target and an integer type, and run() casts the target to the class that type expects
 * and calls into it. Most cases are one call; the longer ones drain a queued event emitter, hand a
 * valid rewarded ad to its activity, and open the feedback screen from settings. A target whose
 * class doesn't match its type fails with ClassCastException in run(), and any type above 26 falls
 * through to requesting a layout pass.
 */
package app.playback;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.my.target.common.MyTargetContentProvider;
import com.my.target.f5_2;
import com.my.target.v8_2;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.appbgdetection.AppBackgroundListener;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.image.ui.StaticImageAdContentView;
import com.smaato.sdk.interstitial.InterstitialAdActivity;
import com.smaato.sdk.interstitial.csm.InterstitialCsmPresenterListener;
import com.smaato.sdk.nativead.view.ViewVisibilityObserver;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;
import com.smaato.sdk.rewarded.csm.RewardedCsmPresenterListener;
import com.smaato.sdk.rewarded.widget.RewardedInterstitialAdActivity;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.player.VastVideoPlayerClickCallback;
import com.smaato.sdk.video.vast.widget.element.VastElementView;
import com.welnedor.android.converto.components.activity.SplashActivity;
import com.welnedor.feedback.activity.FeedbackActivity;

import java.util.concurrent.atomic.AtomicReference;

import common.RelayoutView$LayoutTask;

import playback.PlaybackWorker;

import rewardedads.RewardedAdSession;
import rewardedads.RewardedAdSessionClickHandler;

import app.analytics.AnalyticsHelper;
import imageview.ContentViewCleanup;
import imageview.ContentViewTask;
import kotlin.jvm.internal.Intrinsics;
import app.home.SettingsFragment;
import app.feedback.FeedbackTracker;
import stream.EventStream;
import worker.TaskWorker;

public final class DispatchTask implements Runnable {

    // Selects which deferred action runs on the captured target.
    public final int type;
    /**
     * Receiver of the action; the class it must have depends on type.
     */
    public final Object target;

    /**
     * The constructor does no checks, so a wrong target class only shows up when run() casts it.
     */
    public DispatchTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ConfigHolder configHolder = (ConfigHolder) this.target;
                configHolder.callback.onQuery();
                return;
            case 1:
                ResultHolder resultHolder = (ResultHolder) this.target;
                resultHolder.callback.onQuery();
                return;
            case 2:
                PlaybackWorker playbackWorker = (PlaybackWorker) this.target;
                playbackWorker.process();
                return;
            case 3:
                com.google.android.exoplayer2.source.rtsp.RtspClient.a((com.google.android.exoplayer2.source.rtsp.RtspClient) this.target);
                return;
            case 4:
                TaskWorker taskWorker = (TaskWorker) this.target;
                // Finishes the worker with false as the argument.
                taskWorker.finish(false);
                return;
            case 5:
                // Cases 5 to 10 only cast the target and pass it to a single static method or call
                // one method on it.
                MyTargetContentProvider.a((MyTargetContentProvider) this.target);
                return;
            case 6:
                f5_2.a((f5_2) this.target);
                return;
            case 7:
                ((v8_2) this.target).b();
                return;
            case 8:
                com.my.tracker.obfuscated.a_2.d((com.my.tracker.obfuscated.a_2) this.target);
                return;
            case 9:
                com.my.tracker.obfuscated.q_2.d((com.my.tracker.obfuscated.q_2) this.target);
                return;
            case 10:
                BannerView.reportImpression((BannerView) this.target);
                return;
            case 11:
                ((AppBackgroundListener) this.target).handler.pauseAction();
                return;
            case 12:
                EventStream.Emitter emitter = (EventStream.Emitter) this.target;
                // Only one drain pass runs at a time; further requests bump the counter and loop again.
                if (emitter.pending.getAndIncrement() == 0) {
                    // missed counts the drain requests this pass must account for; it starts at 1
                    // for the request that won the increment above.
                    int missed = 1;
                    do {
                        long emitted = 0L;
                        // requested is read once per pass, so demand added during the pass is seen
                        // on the next loop iteration.
                        long requested = emitter.requested.get();
                        // Emission and the completion check run under the queue's monitor, so both
                        // see the same queue state within a pass.
                        synchronized (emitter.queue) {
                            for (; emitted != requested && !emitter.queue.isEmpty(); emitted += 1L) {
                                emitter.downstream.onNext(emitter.queue.poll());
                            }
                            // The terminal signal needs active at 1 and an empty queue;
                            // decrementing active to 0 makes later passes fail the first test, so
                            // onError or onComplete is sent at most once from here.
                            if (emitter.active.get() == 1 && emitter.queue.isEmpty() && emitter.active.decrementAndGet() == 0) {
                                if (emitter.error != null) {
                                    emitter.downstream.onError(emitter.error);
                                } else {
                                    emitter.downstream.onComplete();
                                }
                            }
                        }
                        // If pending went 0 to 1 here and two more requests raised it to 3 during
                        // the pass, this yields 2 and the loop runs again; the next pass subtracts
                        // 2, reaches 0 and exits.
                        missed = emitter.pending.addAndGet(-missed);
                    } while (missed != 0);
                }
                return;
            case 13:
                // The presenter's content view reference is read and handed with
                // ContentViewTask.ACTION to onNotNull; case 14 does the same with a bare reference
                // and the cleanup action.
                Objects.onNotNull((StaticImageAdContentView) ((com.smaato.sdk.image.ad.BannerImageAdPresenter) this.target).contentView.get(), ContentViewTask.ACTION);
                return;
            case 14:
                Objects.onNotNull((StaticImageAdContentView) ((AtomicReference) this.target).get(), ContentViewCleanup.ACTION);
                return;
            case 15:
                InterstitialAdActivity.close((InterstitialAdActivity) this.target);
                return;
            case 16:
                InterstitialCsmPresenterListener listener = (InterstitialCsmPresenterListener) this.target;
                listener.ad.eventListener.onAdOpened(listener.ad);
                return;
            case 17:
                ((NativeAdViewModel) this.target).launchPrivacyUrl();
                return;
            case 18:
                ViewVisibilityObserver.b((ViewVisibilityObserver) this.target);
                return;
            case 19:
                RewardedAdSession session = (RewardedAdSession) this.target;
                // Only a valid ad is stored and shown; the same key is used both to store it and
                // to start the activity.
                if (session.adObject.isValid()) {
                    String key = session.keySupplier.get();
                    session.storage.put(session.adObject, key);
                    RewardedInterstitialAdActivity.start(session.context, key, session.options);
                    return;
                }
                // An invalid ad leads only to this debug message; no activity starts and no
                // listener is told.
                session.logger.debug(LogDomain.REWARDED, "RewardedInterstitialAd is already shown on screen or expired. Please request new one.");
                return;
            case 20:
                RewardedAdSession clickedSession = ((RewardedAdSessionClickHandler) this.target).session;
                clickedSession.listener.onAdClicked(clickedSession);
                return;
            case 21:
                RewardedCsmPresenterListener rewardedListener = (RewardedCsmPresenterListener) this.target;
                rewardedListener.ad.eventListener.onAdReward(rewardedListener.ad);
                return;
            case 22:
                RichMediaWebView richMediaWebView = (RichMediaWebView) this.target;
                richMediaWebView.destroy();
                return;
            case 23:
                ((VastVideoPlayerClickCallback) this.target).presenter.onClickSuccess();
                return;
            case 24:
                VastElementView.show((VastElementView) this.target);
                return;
            case 25:
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.goToMain();
                return;
            case 26:
                Fragment fragment = (SettingsFragment) this.target;
                // Throws if the fragment reference is null, before any analytics call or
                // navigation.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Throws NullPointerException if the analytics helper has no instance, so the
                // feedback event and screen are skipped.
                java.util.Objects.requireNonNull(AnalyticsHelper.getInstance());
                FeedbackTracker.onFeedbackOpened();
                // The intent is built from the fragment's current context and opens the feedback
                // screen.
                fragment.startActivity(new Intent(fragment.getContext(), FeedbackActivity.class));
                return;
            default:
                ((RelayoutView$LayoutTask) this.target).this$0.requestLayout();
                return;
        }
    }
}
