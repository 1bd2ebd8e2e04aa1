// Stand-in for ExoPlayer's ExoPlaybackException (not served), under its short name.
package p6;

public class o_2 extends PlaybackException {
    public o_2(String message, Throwable cause) {
        super(message, cause);
    }
}
