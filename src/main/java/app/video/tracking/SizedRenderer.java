package app.video.tracking;

/**
 * Interface for sized renderers
 *
 * @see AdRenderer
 */
public interface SizedRenderer extends AdRenderer {
    /**
     * Size is reported by the renderer itself, separate from any container.
     */
    int getWidth();

    int getHeight();
}
