// Stand-in for ExoPlayer's PercentageRating (not served): a rating, unset when built without a value.
package p6;

public final class PercentageRating implements Bundleable {
    public final float percent;

    public PercentageRating() {
        percent = -1.0f;
    }

    /**
     * Any value is taken, whereas ExoPlayer's constructor requires 0 to 100.
     */
    public PercentageRating(float value) {
        percent = value;
    }

    /** The bundle key of a field. */
    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }
}
