// Stand-in for ExoPlayer's StarRating (not served): a maximum of stars and the stars given, unset when built without a value.
package p6;

public final class StarRating implements Bundleable {
    public final int maxStars;
    public final float starRating;

    public StarRating(int maxStars) {
        this(maxStars, -1.0f);
    }

    /**
     * Nothing is checked, whereas ExoPlayer's constructor requires a positive maxStars and stars
     * within 0 to maxStars.
     */
    public StarRating(int maxStars, float stars) {
        this.maxStars = maxStars;
        starRating = stars;
    }

    /** The bundle key of a field. */
    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }
}
