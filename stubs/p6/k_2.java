// Stand-in for ExoPlayer's DefaultLoadControl (not served), under its short name.
package p6;

public final class k_2 {
}
