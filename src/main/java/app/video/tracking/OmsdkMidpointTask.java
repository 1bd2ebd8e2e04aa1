/*
 * Runs one of four tracker actions chosen by step: step 0 drains pendingActions, step 1 records
 * completion, step 2 reports a click to OMSDK, and any other step publishes the midpoint event.
 * Step 1 logs locally and schedules OmsdkStartCompleteTask step 2 to publish complete, while
 * OmsdkResumeTask step 2 schedules step 3 here for the midpoint.
 */
package app.video.tracking;

import o0.Preconditions;
import vd.AdSession;
import wd.InteractionType;

public final class OmsdkMidpointTask implements Runnable {


    public final VideoTracker video;
    public final int step;

    public OmsdkMidpointTask(VideoTracker video, int step) {
        this.step = step;
        this.video = video;
    }

    @Override
    public void run() {
        switch (step) {
            case 0:
                // Queued actions run in list order on this thread, then the list is emptied; if an
                // action throws, the loop stops before clear and the list is left intact.
                for (Runnable command : video.pendingActions) {
                    command.run();
                }

                video.pendingActions.clear();
                break;
            case 1:
                video.logVideoEvent("videoComplete");

                OmsdkStartCompleteTask completeCommand = new OmsdkStartCompleteTask (video, 2);
                video.schedule(completeCommand);
                // With ended true and position 0, a later OmsdkLoadTask step 0 treats the next
                // play as a fresh start and resets view metrics.
                video.ended = true;
                video.position = 0;
                break;
            case 2:
                InteractionType click = InteractionType.CLICK;

                if (video.adSession != null) {
                    try {
                        video.adSession.adUserInteraction(click);
                        video.LOG.debug("Fired OMSDK user interaction event: " + click);
                    } catch (Throwable e) {
                        video.LOG.error("Error occurred firing OMSDK user interaction event.", e);
                    }
                }
                break;
            default:
                if (video.adSession != null) {
                    try {
                        // The session is checked before publishing; a failure from either call is
                        // logged, not thrown.
                        Preconditions.checkNotFinished((AdSession) video.adSession.session);
                        ((AdSession) video.adSession.session).publisher.publishEvent("midpoint");
                        video.LOG.debug("Fired OMSDK midpoint event.");
                    } catch (Throwable e) {
                        video.LOG.error("Error occurred firing OMSDK midpoint event.", e);
                    }
                }
                break;
        }

    }
}
