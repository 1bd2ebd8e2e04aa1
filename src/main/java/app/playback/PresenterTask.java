/*
 * Defers one of several actions until run() is called: the constructor captures a receiver, two
 * arguments and an integer type, and run() casts them per type and calls into playback, session,
 * video, ad and rewarded-ad objects. The longest case feeds a built list of media ids into an
 * event collector's tracker and refreshes it from the current source snapshot. Two extra
 * constructors fix types 4 and 5 so callers can pass typed values in each case's own order. Any
 * type above 6 falls through to building a rewarded ad and reporting it as loaded.
 */
package app.playback;

import android.content.Context;
import android.os.Handler;

import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.p8_2;
import com.my.target.AdSection;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.rewarded.csm.RewardedCsmAdImpl;
import com.smaato.sdk.rewarded.csm.RewardedCsmAdPresenter;

import com.google.common.collect.ImmutableList;

import java.util.AbstractCollection;
import java.util.Objects;

import decoder.DecoderInfo;
import events.EventCollector;
import media.MediaUnit;
import playback.PlaybackSession;
import playback.PlaybackSource;
import playback.TrackFormat;
import rewardedads.RewardedAdFactory;
import rewardedads.RewardedCsmLoader;
import session.SessionManager;
import video.VideoOutput;

public final class PresenterTask implements Runnable {

    // Selects which deferred action runs on the captured objects.
    public final int type;
    /**
     * Receiver of the action; the class it must have depends on type.
     */
    public final Object target;
    /**
     * Second argument; declared before first, but constructors assign by name, so order here has
     * no effect.
     */
    public final Object second;
    /**
     * First argument; the class it must have depends on type.
     */
    public final Object first;

    public PresenterTask(Object target, Object first, Object second, int type) {
        this.type = type;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ConfigHolder configHolder = (ConfigHolder) this.target;
                configHolder.callback.onQuery();
                return;
            case 1:
                PlaybackSession playbackSession = (PlaybackSession) this.target;
                ImmutableList.Builder builder = (ImmutableList.Builder) this.first;
                MediaUnit.Id selectedId = (MediaUnit.Id) this.second;
                EventCollector collector = playbackSession.collector;
                // The list is built once and then copied into the tracker, so later changes to the
                // builder don't reach it.
                AbstractCollection collection = builder.build();
                EventCollector.Tracker tracker = collector.tracker;
                PlaybackSource source = collector.source;
                Objects.requireNonNull(source);
                Objects.requireNonNull(tracker);
                tracker.items = ImmutableList.copyOf(collection);
                // With an empty list, first and selected keep their old values and selectedId may
                // be null; otherwise selectedId must be non-null or this throws.
                if (!collection.isEmpty()) {
                    tracker.first = (MediaUnit.Id) ((ImmutableList) collection).get(0);
                    Objects.requireNonNull(selectedId);
                    tracker.selected = selectedId;
                }
                // The lookup runs only while no cached value exists, so a cached entry survives
                // list updates.
                if (tracker.cached == null) {
                    tracker.cached = EventCollector.Tracker.find(source, tracker.items, tracker.first, tracker.state);
                }
                // The tracker is refreshed after the list and selection are set, so the refresh
                // sees the new state.
                tracker.refresh(source.snapshot());
                return;
            case 2:
                SessionManager.Event event = (SessionManager.Event) this.target;
                SessionManager sessionManager = (SessionManager) this.first;
                Exception exception = (Exception) this.second;
                // Only the event's source and key are forwarded with the exception.
                sessionManager.dispatchError(event.source, event.key, exception);
                return;
            case 3:
                VideoOutput.Dispatcher dispatcher = (VideoOutput.Dispatcher) this.target;
                TrackFormat format = (TrackFormat) this.first;
                DecoderInfo decoderInfo = (DecoderInfo) this.second;
                VideoOutput output = dispatcher.output;
                // The output is prepared before it learns of the new format and decoder.
                output.prepare();
                dispatcher.output.onFormatChanged(format, decoderInfo);
                return;
            case 4:
                // handleResult takes the section before the source, so second is passed ahead of
                // first.
                com.my.target.AdSectionLoader.handleResult((com.my.target.AdSectionLoader) this.target, (AdSection) this.second, (String) this.first);
                return;
            case 5:
                // Here the String sits in first and the banner in target, which the typed
                // constructor below matches.
                p8_2.a((String) this.first, (NativePromoBanner) this.target, (Context) this.second);
                return;
            case 6:
                Interstitial.b((EventListener) this.target, (String) this.first, (String) this.second);
                return;
            default:
                // Every type above 6 lands here and reports a newly built rewarded ad to the
                // listener.
                RewardedCsmLoader loader = (RewardedCsmLoader) this.target;
                com.smaato.sdk.rewarded.EventListener eventListener = (com.smaato.sdk.rewarded.EventListener) this.first;
                AdPresenter adPresenter = (AdPresenter) this.second;
                RewardedAdFactory factory = loader.environment.factory;
                // A fresh UI-thread handler is created for each ad built here.
                Handler newUiHandler = Threads.newUiHandler();
                Logger logger = loader.environment.logger;
                // Throws ClassCastException unless the presenter is a RewardedCsmAdPresenter,
                // before the listener is called.
                RewardedCsmAdPresenter presenter = (RewardedCsmAdPresenter) adPresenter;
                // A missing factory throws here, so onAdLoaded is never reached.
                Objects.requireNonNull(factory);
                eventListener.onAdLoaded(new RewardedCsmAdImpl(newUiHandler, logger, presenter, eventListener));
                return;
        }
    }

    /**
     * Fixes type 4. The source goes into first and the section into second, matching the argument
     * order in case 4.
     */
    public PresenterTask(com.my.target.AdSectionLoader owner, AdSection section, String source) {
        this.type = 4;
        this.target = owner;
        this.second = section;
        this.first = source;
    }

    /**
     * Fixes type 5, putting the value in first and the banner in target to match that case's
     * casts.
     */
    public PresenterTask(String value, NativePromoBanner banner, Context context) {
        this.type = 5;
        this.first = value;
        this.target = banner;
        this.second = context;
    }
}
