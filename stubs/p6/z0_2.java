// Stand-in for ExoPlayer (not served), under the short name the app's hubs use: HeartRating / PercentageRating (z0_2): a rating, unset when built without a value.
package p6;

public final class z0_2 implements h_2 {
    public final float a;

    public z0_2() {
        a = -1.0f;
    }

    public z0_2(float value) {
        a = value;
    }

    /** The bundle key of a field. */
    public static String a(int field) {
        return Integer.toString(field, 36);
    }
}
