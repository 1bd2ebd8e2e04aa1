/*
 * Runs as a task that reports release or start to each listener in the owning VideoPlayer's
 * listener set. Kind 0 calls onReleased with the player as argument; any other kind calls
 * onStarted, which takes no argument.
 */
package app.videoplayer;

import java.util.HashSet;

import ads.component.AdVideoPlayer;

/**
 * A <code>Runnable</code> that notifies the listeners of the <code>onReleased()</code> or
 * <code>onStarted()</code> event.
 *
 * @see Runnable
 * @see AdVideoPlayer.PlayerListener#onReleased(AdVideoPlayer)
 */
public final class ReadyNotifier implements Runnable {
    /**
     * Neither argument is checked here; a null parent only fails later, when run reads its
     * listeners.
     */
    public ReadyNotifier(VideoPlayer parent, int kind) {
        this.kind = kind;
        owner = parent;
    }

    // Runnable
    @Override
    public void run() {
        switch (kind) {
            case RELEASED:
                final VideoPlayer player = owner;
                for (AdVideoPlayer.PlayerListener listener : (HashSet<AdVideoPlayer.PlayerListener>)player.listeners) {
                    listener.onReleased(player);
                }
                break;

            default:
                /* STARTED */
                for (AdVideoPlayer.PlayerListener listener : (HashSet<AdVideoPlayer.PlayerListener>)owner.listeners) {
                    listener.onStarted();
                }
        }
    }

    // instance
    public final int kind;
    public final VideoPlayer owner;

    // static
    private static final int RELEASED = 0;
}
