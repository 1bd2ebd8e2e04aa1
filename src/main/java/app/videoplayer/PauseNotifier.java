/*
 * Runs as a task that tells each listener in the owning VideoPlayer's listener set that the player
 * paused or is buffering. Kind 0 selects onPaused; any other kind selects onBuffering, and neither
 * call passes the player.
 */
package app.videoplayer;

import java.util.HashSet;

import ads.component.AdVideoPlayer;

/**
 * A <code>Runnable</code> that notifies the listeners of the <code>onPaused()</code> or
 * <code>onBuffering()</code> event.
 *
 * @see Runnable
 * @see AdVideoPlayer.PlayerListener#onPaused()
 */
public final class PauseNotifier implements Runnable {
    public PauseNotifier(VideoPlayer parent, int kind) {
        this.kind = kind;
        owner = parent;
    }

    // Runnable
    @Override
    public void run() {
        switch (kind) {
            case PAUSE:
                // A listener that adds to or removes from this set during the loop can make the
                // HashSet iterator throw ConcurrentModificationException.
                for (AdVideoPlayer.PlayerListener listener : (HashSet<AdVideoPlayer.PlayerListener>)owner.listeners) {
                    listener.onPaused();
                }
                break;

            default:
                /* BUFFERING */
                for (AdVideoPlayer.PlayerListener listener : (HashSet<AdVideoPlayer.PlayerListener>)owner.listeners) {
                    listener.onBuffering();
                }
        }
    }

    // instance
    public final int kind;
    public final VideoPlayer owner;

    // static
    private static final int PAUSE = 0;
}
