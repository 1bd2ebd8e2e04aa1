/*
 * Runs as a task that fans one player event out to every listener in the owning VideoPlayer's
 * listener set. Kind 0 calls onClick, and any other kind calls onPrepared with the player; kind
 * and owner are fixed at construction, so an instance always fires the same event.
 */
package app.videoplayer;

import java.util.HashSet;

import ads.component.AdVideoPlayer;

/**
 * A task that notifies video click listeners, or prepared listeners.
 */
public final class ClickNotifier implements Runnable {
    public ClickNotifier(VideoPlayer parent, int kind) {
        this.kind = kind;
        this.owner = parent;
    }

    // Runnable
    @Override
    public void run() {
        // Any nonzero kind, such as 1 or -1, takes the prepared branch.
        switch (kind) {
            case CLICK_NOTIFIER:
                for (AdVideoPlayer.PlayerListener listener : (HashSet<AdVideoPlayer.PlayerListener>)owner.listeners) {
                    listener.onClick();
                }
                break;

            default:
                /* PREPARED */
                final VideoPlayer player = owner;
                for (AdVideoPlayer.PlayerListener listener : (HashSet<AdVideoPlayer.PlayerListener>)player.listeners) {
                    listener.onPrepared(player);
                }
        }
    }

    // instance
    public final int kind;
    public final VideoPlayer owner;

    // static
    private static final int CLICK_NOTIFIER = 0;
}
