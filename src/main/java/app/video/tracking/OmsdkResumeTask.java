/*
 * Handles pausing, the resume event, midpoint logging and first-quartile publishing, chosen by
 * step. Step 0 records the pause locally and schedules OmsdkPauseQuartileTask step 0 to publish
 * pause. Step 1 publishes resume and is scheduled by OmsdkLoadTask step 0 when the video was
 * paused. Step 2 logs videoMidpoint and schedules OmsdkMidpointTask step 3. Any other step
 * publishes firstQuartile, as OmsdkLoadTask step 1 requests with step 3.
 */
package app.video.tracking;

import o0.Preconditions;
import vd.AdSession;

public final class OmsdkResumeTask implements Runnable {


    public final VideoTracker video;
    public final int step;

    public OmsdkResumeTask(VideoTracker video, int step) {
        this.step = step;
        this.video = video;
    }

    @Override
    public void run() {
        switch (step) {
            case 0:
                // Setting paused here makes the next OmsdkLoadTask step 0 send resume instead of
                // start.
                video.paused = true;

                video.viewMetrics.pause();

                OmsdkPauseQuartileTask pauseQuartileCommand = new OmsdkPauseQuartileTask (video, 0);
                video.schedule(pauseQuartileCommand);
                break;
            case 1:
                // Skipped when there is no ad session; errors from the check or the publish are
                // only logged.
                if (video.adSession != null) {
                    try {
                        Preconditions.checkNotFinished((AdSession) video.adSession.session);

                        ((AdSession) video.adSession.session).publisher.publishEvent("resume");

                        video.LOG.debug("Fired OMSDK resume event.");
                    } catch (Throwable e) {
                        video.LOG.error("Error occurred firing OMSDK resume event.", e);
                    }
                }
                break;
            case 2:
                video.logVideoEvent("videoMidpoint");

                OmsdkMidpointTask midpointCommand = new OmsdkMidpointTask (video, 3);
                video.schedule(midpointCommand);
                break;
            default:
                if (video.adSession != null) {
                    try {
                        Preconditions.checkNotFinished((AdSession) video.adSession.session);
                        ((AdSession) video.adSession.session).publisher.publishEvent("firstQuartile");
                        video.LOG.debug("Fired OMSDK firstQuartile event.");
                    } catch (Throwable e) {
                        video.LOG.error("Error occurred firing OMSDK firstQuartile event.", e);
                    }
                }
                break;
        }

    }
}
