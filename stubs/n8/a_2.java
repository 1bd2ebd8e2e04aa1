// Stand-in for ExoPlayer's Assertions (not served), under the short name the myTarget fragment uses.
package n8;

public final class a_2 {
    /** checkArgument: throws when the expression is false. */
    public static void a(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    /** checkState: throws when the expression is false. */
    public static void d(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
