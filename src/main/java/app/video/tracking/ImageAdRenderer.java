package app.video.tracking;

import android.widget.ImageView;

import ads.component.AdError;

/**
 * Interface for rendering specific to image views.
 *
 * @see SizedRenderer
 * @see ContainerRenderer
 */
public interface ImageAdRenderer extends ContainerRenderer, SizedRenderer {
    /**
     * Configures the given view and reports any problem as the returned AdError.
     */
    AdError createImageView(ImageView imageView);
}
