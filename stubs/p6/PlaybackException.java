// Stand-in for ExoPlayer's PlaybackException (not served).
package p6;

public class PlaybackException extends Exception {
    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
