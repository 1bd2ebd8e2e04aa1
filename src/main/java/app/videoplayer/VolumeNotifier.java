/*
 * Runs as a task that delivers one volume value, fixed at construction, to one of two owners
 * chosen by kind. Kind 0 treats the owner as a VideoPlayer and calls onVolumeChanged on each
 * listener; any other kind treats it as a MediaTracker and forwards the volume to its OMSDK ad
 * session.
 */
package app.videoplayer;

import tracking.MediaTracker;

import omsdk.AdSession;

import java.util.HashSet;

import ads.component.AdVideoPlayer;

/**
 * A <code>Runnable</code> that notifies the player listeners of the <code>onVolumeChanged()</code> event,
 * or fires the OMSDK volume change event of a tracker.
 *
 * @see Runnable
 * @see AdVideoPlayer.PlayerListener#onVolumeChanged(float)
 */
public final class VolumeNotifier implements Runnable {
    /**
     * The owner is typed Object so one class serves both targets; an owner whose type does not
     * match the kind fails with ClassCastException in run.
     */
    public VolumeNotifier(final Object parent, final float volume, final int kind) {
        this.kind = kind;
        owner = parent;
        this.volume = volume;
    }

    // Runnable
    @Override
    public void run() {
        switch (kind) {
            case PLAYER:
                final VideoPlayer player = (VideoPlayer) owner;
                for (AdVideoPlayer.PlayerListener listener : (HashSet<AdVideoPlayer.PlayerListener>)player.listeners) {
                    listener.onVolumeChanged(volume);
                }
                break;

            default:
                /* TRACKER */
                final MediaTracker tracker = (MediaTracker) owner;
                final AdSession session = tracker.session;
                // With no session this branch does nothing, and any throwable from setVolume is
                // logged rather than rethrown.
                if (session != null) {
                    try {
                        session.setVolume(volume);
                        MediaTracker.LOG.info("Fired OMSDK volume change event.");
                    } catch (Throwable t) {
                        MediaTracker.LOG.error("Error occurred firing OMSDK volume change event.", t);
                    }
                }
        }
    }

    // instance
    public final int kind;
    public final float volume;
    public final Object owner;

    // static
    private static final int PLAYER = 0;
}
