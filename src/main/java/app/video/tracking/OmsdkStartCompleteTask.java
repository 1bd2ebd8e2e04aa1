package app.video.tracking;

import o0.o_2;
import vd.j_2;

/**
 * Step 0 fires the OMSDK start event, step 1 schedules a click interaction, and any other value
 * fires complete.
 */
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
                // Start needs both the session and the player, because it reports the player's
                // duration together with the current volume.
                if (video.adSession != null && video.player != null) {
                    try {
                        video.adSession.f(video.player.getDuration(), video.volume);
                        video.LOG.debug("Fired OMSDK start event.");
                    } catch (Throwable e) {
                        video.LOG.error("Error occurred firing OMSDK start event.", e);
                    }
                }
                break;
            case 1:
                // Step 2 of OmsdkMidpointTask fires the click interaction.
                OmsdkMidpointTask clickCommand = new OmsdkMidpointTask (video, 2);
                video.schedule(clickCommand);
                break;
            default:
                if (video.adSession != null) {
                    try {
                        o_2.h((j_2) video.adSession.a);
                        ((j_2) video.adSession.a).e.c("complete");
                        video.LOG.debug("Fired OMSDK complete event.");
                    } catch (Throwable e) {
                        video.LOG.error("Error occurred firing OMSDK complete event.", e);
                    }
                }
                break;
        }

    }
}
