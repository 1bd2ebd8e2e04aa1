// Stand-in for ExoPlayer's ExoPlaybackException (not served).
package p6;

public class ExoPlaybackException extends PlaybackException {
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
