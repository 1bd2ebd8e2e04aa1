package app.video.tracking;

/**
 * Adds no methods of its own to AdRenderer; only nests Callback2.
 */
public interface NativeAdRenderer extends AdRenderer {
    interface Callback2 {}
}
