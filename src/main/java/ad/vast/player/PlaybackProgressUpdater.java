/*
 * Handles one progress tick at a playback position given in milliseconds, in four passes. It shows
 * icons whose offset has been reached, updates the remaining-seconds countdown or marks the video
 * finished, counts how long the companion has been on screen and shows or stops it, and fires
 * quartile and progress tracking events. Flags stored on the player and on the companion view,
 * such as remainingSeconds, finished, quartileReached, firedEvents, state and iconRequested, carry
 * state from one tick to the next, so that work is not repeated.
 */
package ad.vast.player;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import ads.component.YASLogger;
import app.banner.bridge.CountdownTask;
import app.omsdk.AdSession;
import app.omsdk.OmidSession;
import app.omsdk.Preconditions;
import task.SafeRunnable;
import app.telemetry.StringUtils;
import yi.ThreadUtil;

public final class PlaybackProgressUpdater extends SafeRunnable {

    public final VastVideoView player;
    /**
     * The position snapshot taken when the task was created, in milliseconds. Every pass uses it,
     * not the player's live position.
     */
    public final int position;

    public PlaybackProgressUpdater(VastVideoView vastVideoView, int position) {
        this.player = vastVideoView;
        this.position = position;
    }

    @Override
    public final void runSafely() {

        // Show the icons whose offset has been reached.
        VastVideoView vastVideoView = this.player;
        LinearLayout linearLayout = vastVideoView.iconContainer;
        // Stays 0 when the position is past the adjusted duration, which leads to the finished
        // branch below.
        int remaining = 0;
        if (linearLayout != null) {
            int position = this.position;
            // Each child is expected to be a FrameLayout that holds its icon at index 0. Other
            // children are skipped.
            for (int i = 0; i < vastVideoView.iconContainer.getChildCount(); i++) {
                View child = vastVideoView.iconContainer.getChildAt(i);
                if (child instanceof FrameLayout) {
                    child = ((FrameLayout) child).getChildAt(0);
                    // Only icons that are not yet visible are checked. Because ShowIconTask runs
                    // later on the UI thread, a following tick may post it again, and the task
                    // only sets the icon visible.
                    if (child.getVisibility() != View.VISIBLE && (child instanceof AdIconView)) {
                        AdIconView adIconView = (AdIconView) child;
                        // For example, an icon with offset 5000 is shown on the first tick at 5000
                        // ms or later.
                        if (position >= adIconView.getOffset()) {
                            ThreadUtil.runOnUiThread(new ShowIconTask(adIconView));
                        }
                    }
                }
            }
        }


        // Update the remaining-time countdown.
        if (!this.player.finished) {
            VastVideoView videoView = this.player;
            int currentPosition = this.position;
            int duration = videoView.getDuration();
            int adjustedDuration = videoView.adjustedDuration(duration);
            if (currentPosition <= adjustedDuration) {
                // The result is rounded up to whole seconds. For example, an adjusted duration of
                // 30000 and a position of 12300 give 17700 / 1000 = 17.7, which becomes 18.
                remaining = (int) Math.ceil(((double) (adjustedDuration - currentPosition)) / 1000.0d);
            }
            if (remaining > 0) {
                // A countdown update is posted only when the whole-second value changes, not on
                // every tick.
                if (remaining != videoView.remainingSeconds) {
                    videoView.remainingSeconds = remaining;
                    ThreadUtil.runOnUiThread(new CountdownTask(videoView, remaining, 1));
                }
            } else if (adjustedDuration != duration) {
                videoView.finished = true;
                ThreadUtil.runOnUiThread(new StartPlaybackTask(videoView, 1));
            }
        }


        // Track how long the companion has been shown and show or hide it.
        CompanionView companionView = this.player.companionView;
        if (companionView != null) {
            int position = this.position;
            if (companionView.companion != null) {
                CompanionView.State state = companionView.state;
                if (state == CompanionView.State.SHOWN) {
                    int lastPosition = companionView.lastPosition;
                    // Time is added only while SHOWN and only when moving forward. For example,
                    // going from 10000 to 10250 adds 250 ms, while a jump from 10250 to 20000 adds
                    // nothing.
                    if (position > lastPosition) {
                        int elapsed = position - lastPosition;
                        // Larger jumps are treated as seeks and not counted.
                        if (elapsed <= 1500) {
                            companionView.shownMillis += elapsed;
                        }
                    }
                }
                // Updated on every tick in every state, so the first SHOWN tick measures from the
                // previous position.
                companionView.lastPosition = position;
                // This check runs in any state except COMPLETE. If displayDuration is 0 or less,
                // stop() is called on the first tick, before the companion is shown.
                if (state != CompanionView.State.COMPLETE && companionView.shownMillis >= companionView.displayDuration) {
                    companionView.stop();
                } else if (state == CompanionView.State.READY && position >= companionView.showOffset) {
                    // The state changes on this thread before ShowViewTask is posted, so the next
                    // tick does not post it again.
                    companionView.state = CompanionView.State.SHOWING;
                    ThreadUtil.runOnUiThread(new ShowViewTask(companionView));
                    // The icon is requested only once; AdChoicesIconLoader calls start() itself on
                    // success. On a later READY to SHOWING change, such as after a replay, start()
                    // is called here if the icon has loaded.
                    if (!companionView.iconRequested) {
                        companionView.iconRequested = true;
                        ThreadUtil.runInBackground(new AdChoicesIconLoader(companionView));
                    } else if (companionView.iconLoaded) {
                        companionView.start();
                    }
                }
            }
        }


        // Fire the quartile and progress tracking events.
        if (this.player.model != null) {
            VastVideoView videoView = this.player;
            int currentPosition = this.position;
            // Quartiles use the real duration with integer division. For example, 30000 gives
            // marks at 7500, 15000 and 22500.
            int quarter = videoView.getDuration() / 4;
            boolean first = videoView.quartileReached < 1;
            // quartileReached makes each quartile fire only once. A big jump can fire several
            // quartiles in order on one tick, for example 16000 from state 0 fires both the first
            // quartile and the midpoint.
            if (currentPosition >= quarter && first) {
                videoView.quartileReached = 1;
                VastModel.QuartileEvent quartileEvent = VastModel.QuartileEvent.firstQuartile;
                videoView.fireTracking(videoView.eventsFor(quartileEvent), currentPosition);
                // The player's own events for the quartile are fired first, then the companion's
                // list of the same events.
                videoView.fireTracking((List) videoView.model.companion.events.get(quartileEvent), currentPosition);
                OmidSession omidSession = videoView.omidSession;
                if (omidSession != null) {
                    try {
                        // A failed state check is caught and logged like any other OMSDK error, so
                        // the later quartiles still run.
                        Preconditions.checkState((AdSession) omidSession.session);
                        ((AdSession) omidSession.session).publisher.publishEvent("firstQuartile");
                        VastVideoView.LOG.info("Fired OMSDK Q1 event.");
                    } catch (Throwable e) {
                        VastVideoView.LOG.error("Error occurred firing OMSDK Q1 event.", e);
                    }
                }
            }
            if (currentPosition >= (quarter * 2) && videoView.quartileReached < 2) {
                videoView.quartileReached = 2;
                VastModel.QuartileEvent quartileEvent = VastModel.QuartileEvent.midpoint;
                videoView.fireTracking(videoView.eventsFor(quartileEvent), currentPosition);
                videoView.fireTracking((List) videoView.model.companion.events.get(quartileEvent), currentPosition);
                OmidSession omidSession = videoView.omidSession;
                if (omidSession != null) {
                    try {
                        Preconditions.checkState((AdSession) omidSession.session);
                        ((AdSession) omidSession.session).publisher.publishEvent("midpoint");
                        VastVideoView.LOG.info("Fired OMSDK midpoint event.");
                    } catch (Throwable e) {
                        VastVideoView.LOG.error("Error occurred firing OMSDK midpoint event.", e);
                    }
                }
            }
            if (currentPosition >= (quarter * 3) && videoView.quartileReached < 3) {
                videoView.quartileReached = 3;
                VastModel.QuartileEvent quartileEvent = VastModel.QuartileEvent.thirdQuartile;
                videoView.fireTracking(videoView.eventsFor(quartileEvent), currentPosition);
                videoView.fireTracking((List) videoView.model.companion.events.get(quartileEvent), currentPosition);
                OmidSession omidSession = videoView.omidSession;
                if (omidSession != null) {
                    try {
                        Preconditions.checkState((AdSession) omidSession.session);
                        ((AdSession) omidSession.session).publisher.publishEvent("thirdQuartile");
                        VastVideoView.LOG.info("Fired OMSDK Q3 event.");
                    } catch (Throwable e) {
                        VastVideoView.LOG.error("Error occurred firing OMSDK q3 event.",e);
                    }
                }
            }

            VastVideoView progressView = this.player;
            int progressPosition = this.position;
            // The companion's progress events come first, then the player's own. Both are checked
            // against the companion's duration.
            ArrayList list = new ArrayList<>();
            HashMap events = progressView.model.companion.events;
            VastModel.QuartileEvent progress = VastModel.QuartileEvent.progress;
            List progressEvents = (List) events.get(progress);
            if (progressEvents != null) {
                list.addAll(progressEvents);
            }
            list.addAll(progressView.eventsFor(progress));
            for (VastModel.TrackingEvent event : (ArrayList<VastModel.TrackingEvent>) list) {
                VastModel.ProgressEvent progressEvent = (VastModel.ProgressEvent) event;
                // A result of -1 means the offset could not be used, and that case is sent to the
                // invalid-offset branch.
                int offset = VastVideoView.parseOffset(progressEvent.offset, VastVideoView.parseDuration(progressView.model.companion.duration), -1);
                if (offset != -1) {
                    if (!StringUtils.isEmpty(progressEvent.url)) {
                        // Events already in firedEvents are skipped, and an event fires only once
                        // the position reaches its offset.
                        if (!progressView.firedEvents.contains(event) && progressPosition >= offset) {
                            progressView.fireTracking(Collections.singletonList(progressEvent), progressPosition);
                        }
                        continue;
                    }
                    if (YASLogger.isLogLevelEnabled(Log.DEBUG)) {
                        VastVideoView.LOG.info("Progress event could not be fired because the url is empty. offset = "
                                + progressEvent.offset);
                    }
                    // The event is recorded in firedEvents even though nothing was sent.
                    progressView.firedEvents.add(progressEvent);
                    continue;
                }
                // The log line is gated on the debug level but written with info.
                if (YASLogger.isLogLevelEnabled(Log.DEBUG)) {
                    VastVideoView.LOG.info("Progress event could not be fired because the time offset is invalid. url = "
                            + progressEvent.url + ", offset = " + progressEvent.offset);
                }
                progressView.firedEvents.add(progressEvent);
            }
        }

    }

}
