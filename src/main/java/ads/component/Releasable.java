package ads.component;

/**
 * Single-method contract shared by AdView and VideoPlayer2 for freeing resources.
 */
public interface Releasable {
    void release();
}
