package app.video.tracking;

/**
 * Adds no methods of its own to AdRenderer; only nests Listener.
 */
public interface NativeAdRenderer extends AdRenderer {
    interface Listener {}
}
