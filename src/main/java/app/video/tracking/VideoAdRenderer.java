package app.video.tracking;

import ads.component.AdError;
import component.VideoView;

/**
 * Interface for rendering specific to video views.
 *
 * @see SizedRenderer
 * @see ContainerRenderer
 */
public interface VideoAdRenderer extends ContainerRenderer, SizedRenderer {
    /**
     * Configures the given view and reports any problem as the returned AdError.
     */
    AdError createVideoView(VideoView videoView);
}
