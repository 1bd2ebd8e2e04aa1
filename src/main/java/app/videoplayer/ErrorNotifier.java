/*
 * Runs as a task that calls onError on each listener in the owning VideoPlayer's listener set. The
 * three switch branches (kind 0, kind 1 and every other kind) do the same thing, so the kind given
 * to the constructor does not change what listeners receive.
 */
package app.videoplayer;

import java.util.HashSet;

import ads.component.AdVideoPlayer;

/**
 * A task that notifies simple Error listeners.
 */
public final class ErrorNotifier implements Runnable {
    public ErrorNotifier(VideoPlayer parent, int kind) {
        this.kind = kind;
        owner = parent;
    }

    // Runnable
    @Override
    public void run() {
        switch (kind) {
            case ERROR_NOTIFIER:
                // The listeners are iterated as a HashSet, so the call order is whatever that
                // set's iterator yields.
                for (AdVideoPlayer.PlayerListener listener : (HashSet<AdVideoPlayer.PlayerListener>)owner.listeners) {
                    listener.onError();
                }
                break;

            case 1:
                for (AdVideoPlayer.PlayerListener listener : (HashSet<AdVideoPlayer.PlayerListener>)owner.listeners) {
                    listener.onError();
                }
                break;

            default:
                /* ERROR */
                for (AdVideoPlayer.PlayerListener listener : (HashSet<AdVideoPlayer.PlayerListener>)owner.listeners) {
                    listener.onError();
                }
        }
    }

    // instance
    public final int kind;
    public final VideoPlayer owner;

    // static
    private static final int ERROR_NOTIFIER = 0;
}
