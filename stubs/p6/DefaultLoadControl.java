// Stand-in for ExoPlayer's DefaultLoadControl (not served).
package p6;

public final class DefaultLoadControl {
}
