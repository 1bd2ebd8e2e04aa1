/*
 * Publishes OMSDK pause and third-quartile events on the tracker's ad session, chosen by step.
 * Step 0 publishes pause and is scheduled by OmsdkResumeTask step 0 after that task marks the
 * video paused. Step 1 logs videoThirdQuartile locally and schedules this class again at step 2,
 * whose default branch publishes thirdQuartile.
 */
package app.video.tracking;

import o0.Preconditions;
import vd.AdSession;

public final class OmsdkPauseQuartileTask implements Runnable {


    public final VideoTracker video;
    public final int step;

    public OmsdkPauseQuartileTask(VideoTracker video, int step) {
        this.step = step;
        this.video = video;
    }

    @Override
    public void run() {

        switch (step) {
            case 0:
                // Without an adSession the event is skipped silently; a Throwable from the check
                // or the publish is logged and not rethrown.
                if (video.adSession != null) {
                    try {
                        Preconditions.checkNotFinished((AdSession) video.adSession.session);
                        ((AdSession) video.adSession.session).publisher.publishEvent("pause");
                        video.LOG.debug("Fired OMSDK pause event.");
                    } catch (Throwable e) {
                        video.LOG.error("Error occurred firing OMSDK pause event.", e);
                    }
                }
                break;
            case 1:
                video.logVideoEvent("videoThirdQuartile");

                OmsdkPauseQuartileTask thirdQuartileCommand = new OmsdkPauseQuartileTask (video, 2);
                // Step 2 matches no case, so the new task takes the default branch, as would any
                // step other than 0 or 1.
                video.schedule(thirdQuartileCommand);
                break;
            default:
                if (video.adSession != null) {
                    try {
                        Preconditions.checkNotFinished((AdSession) video.adSession.session);
                        ((AdSession) video.adSession.session).publisher.publishEvent("thirdQuartile");
                        video.LOG.debug("Fired OMSDK thirdQuartile event.");
                    } catch (Throwable e) {
                        video.LOG.error("Error occurred firing OMSDK thirdQuartile event.", e);
                    }
                }
                break;
        }

    }
}
