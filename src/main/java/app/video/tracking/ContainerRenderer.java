package app.video.tracking;

import android.view.ViewGroup;

/**
 * Interface for container specific renderers.
 *
 * @see AdRenderer
 */
public interface ContainerRenderer extends AdRenderer {
    /**
     * Reports as a boolean whether the renderer bound to the container.
     */
    boolean bindContainer(ViewGroup container);
}
