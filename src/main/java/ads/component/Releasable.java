package ads.component;

/**
 * Single-method contract shared by AdView and AdVideoPlayer for freeing resources.
 */
public interface Releasable {
    void release();
}
