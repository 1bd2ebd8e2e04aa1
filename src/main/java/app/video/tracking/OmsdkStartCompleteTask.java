/*
 * Sends OMSDK start, click and complete signals for the tracker, chosen by step. Step 0 starts the
 * session with the player's duration and the current volume, and OmsdkLoadTask step 0 schedules it
 * for an unpaused video. Step 1 schedules OmsdkMidpointTask step 2 to report a click. Other steps
 * publish complete, as OmsdkMidpointTask step 1 requests with step 2.
 */
package app.video.tracking;

import o0.Preconditions;
import vd.AdSession;

public final class OmsdkStartCompleteTask implements Runnable {


    public final VideoTracker video;
    public final int step;

    public OmsdkStartCompleteTask(VideoTracker video, int step) {
        this.step = step;
        this.video = video;
    }

    @Override
    public void run() {
        switch (step) {
            case 0:
                // Start also needs a player because its duration is read here; without either
                // object, start is skipped.
                if (video.adSession != null && video.player != null) {
                    try {
                        video.adSession.start(video.player.getDuration(), video.volume);
                        video.LOG.debug("Fired OMSDK start event.");
                    } catch (Throwable e) {
                        video.LOG.error("Error occurred firing OMSDK start event.", e);
                    }
                }
                break;
            case 1:
                // The click itself is sent later, when the OmsdkMidpointTask runs.
                OmsdkMidpointTask clickCommand = new OmsdkMidpointTask (video, 2);
                video.schedule(clickCommand);
                break;
            default:
                if (video.adSession != null) {
                    try {
                        Preconditions.checkNotFinished((AdSession) video.adSession.session);
                        ((AdSession) video.adSession.session).publisher.publishEvent("complete");
                        video.LOG.debug("Fired OMSDK complete event.");
                    } catch (Throwable e) {
                        video.LOG.error("Error occurred firing OMSDK complete event.", e);
                    }
                }
                break;
        }

    }
}
