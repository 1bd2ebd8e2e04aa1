// Stand-in for ExoPlayer's Assertions (not served).
package n8;

public final class Assertions {
    /** Throws when the expression is false. */
    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    /** Throws when the expression is false. */
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
