// Stand-in for ExoPlayer's SimpleExoPlayer (not served), under the short name the app uses: it opens the media and keeps the position, rendering nothing.
package player;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import p6.PlaybackException;
import p6.Player;

public class PreviewPlayer implements Player {
    private final Context context;
    private final List<Player.Listener> listeners = new ArrayList<>();
    private Uri uri;
    private long position;

    public PreviewPlayer(Context context) {
        this.context = context;
    }

    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    public void setMediaUri(Uri uri) {
        this.uri = uri;
    }

    /** Media that cannot be opened is reported to the listeners as a playback error. */
    public void prepare() {
        // Failure is reported at once on the calling thread and only through onPlayerError,
        // whereas ExoPlayer reports it later, on its application thread.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new java.io.FileNotFoundException(String.valueOf(uri));
        } catch (Exception e) {
            PlaybackException error = new PlaybackException("Source error", e);
            for (Player.Listener listener : new ArrayList<>(listeners)) {
                listener.onPlayerError(error);
            }
        }
    }

    public void seekTo(long positionMs) {
        position = Math.max(0, positionMs);
    }

    public void release() {
        listeners.clear();
    }
}
