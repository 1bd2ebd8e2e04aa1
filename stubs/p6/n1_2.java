// Stand-in for ExoPlayer (not served), under the short name the app's hubs use: StarRating (n1_2): a maximum of stars and the stars given, unset when built without a value.
package p6;

public final class n1_2 implements h_2 {
    public final int a;
    public final float b;

    public n1_2(int maxStars) {
        this(maxStars, -1.0f);
    }

    public n1_2(int maxStars, float stars) {
        a = maxStars;
        b = stars;
    }

    /** The bundle key of a field. */
    public static String a(int field) {
        return Integer.toString(field, 36);
    }
}
