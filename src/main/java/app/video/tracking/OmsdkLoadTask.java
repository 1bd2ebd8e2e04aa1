/*
 * Runs one of three tracker actions chosen by step: step 0 handles the start of playback, step 1
 * handles the first quartile, and any other step fires the OMSDK loaded event. Steps 0 and 1
 * change tracker state or log locally, then pass the OMSDK call to another task through
 * video.schedule, so the SDK call runs as its own scheduled action.
 */
package app.video.tracking;

import o0.Preconditions;
import wd.Position;
import wd.VastProperties;

public final class OmsdkLoadTask implements Runnable {


    public final VideoTracker video;
    /**
     * Picks the branch in run; every value other than 0 and 1, for example 2 or 7, reaches the
     * loaded-event branch.
     */
    public final int step;

    public OmsdkLoadTask(VideoTracker video, int step) {
        this.step = step;
        this.video = video;
    }

    @Override
    public void run() {
        switch (step) {
            case 0:
                // A first start or a replay after the end resets view metrics and position; when
                // started is true and ended is false, metrics and position are kept.
                if ((!video.started) || (video.ended)) {

                    video.viewMetrics.reset();

                    video.logVideoEvent("videoStart");

                    video.position = 0;
                }

                // Both flags are set on either path above, so a second step-0 run before the end
                // skips the reset.
                video.started = true;
                video.ended = false;

                // A paused video fires the resume event instead of the start event
                if (video.paused) {
                    OmsdkResumeTask resumeCommand = new OmsdkResumeTask (video, 1);
                    video.schedule(resumeCommand);
                    video.paused = false;
                } else {
                    OmsdkStartCompleteTask startCompleteCommand =
                            new OmsdkStartCompleteTask(video, 0);
                    video.schedule(startCompleteCommand);
                }
                break;
            case 1:
                video.logVideoEvent("videoFirstQuartile");

                OmsdkResumeTask resumeCommand = new OmsdkResumeTask (video, 3);
                video.schedule(resumeCommand);
                break;
            default:
                // Without adEvents nothing is sent and nothing is logged.
                if (video.adEvents != null) {
                    try {
                        Position position = Position.STANDALONE;

                        Preconditions.checkNotNull(position, "Position is null");

                        // The properties are fixed at 0.0F, false and a standalone position on
                        // every call.
                        VastProperties vastProperties =
                                new VastProperties(0.0F, false, position);

                        video.adEvents.loaded(vastProperties);

                        video.LOG.debug("Fired OMSDK loaded event.");
                    } catch (Throwable e) {
                        video.LOG.error("Error recording load event with OMSDK.", e);
                    }

                }
                break;
        }

    }
}
