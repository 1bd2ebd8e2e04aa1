/*
 * Forwards a volume change by scheduling a VolumeNotifier with the tracker, the new volume and
 * step 1.
 */
package app.video.tracking;

import app.videoplayer.VolumeNotifier;

public final class VolumeChangeTask implements Runnable {

    public final VideoTracker video;
    public final float volume;

    public VolumeChangeTask(VideoTracker video, float volume) {
        this.video = video;
        this.volume = volume;
    }

    @Override public void run() {
        video.schedule(new VolumeNotifier(video, volume, 1));
    }
}
