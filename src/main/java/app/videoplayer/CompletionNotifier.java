/*
 * Runs as a task that reports buffering completion to each listener in the owning VideoPlayer's
 * listener set, with the event chosen by the kind fixed at construction. Kind 0 sends only
 * onBufferingComplete; any other kind sends onPrepared and then onBufferingComplete.
 */
package app.videoplayer;

import java.util.HashSet;

import ads.component.AdVideoPlayer;

/**
 * A task that notifies listeners that buffering of the video completed.
 */
public final class CompletionNotifier implements Runnable {
    public CompletionNotifier(VideoPlayer parent, int kind) {
        this.kind = kind;
        owner = parent;
    }

    // Runnable
    @Override
    public void run() {
        switch (kind) {
            case COMPLETION_NOTIFIER:
                final VideoPlayer player1 = owner;
                for (AdVideoPlayer.PlayerListener listener : (HashSet<AdVideoPlayer.PlayerListener>)player1.listeners) {
                    listener.onBufferingComplete(player1);
                }
                break;

            default:
                /* PREPARED, THEN BUFFERING COMPLETE */
                final VideoPlayer player2 = owner;
                for (AdVideoPlayer.PlayerListener listener : (HashSet<AdVideoPlayer.PlayerListener>)player2.listeners) {
                    // Both calls reach one listener before the next listener gets either, so each
                    // listener sees prepared immediately followed by buffering complete.
                    listener.onPrepared(player2);
                    listener.onBufferingComplete(player2);
                }
        }
    }

    // instance
    public final int kind;
    public final VideoPlayer owner;

    // static
    private static final int COMPLETION_NOTIFIER = 0;
}
