// Stand-in for the Flurry SDK's pre-initialization step; it counts the calls.
package telemetry;

public final class FlurryInit {
    public static int prepared;

    public static void prepare() {
        prepared++;
    }
}
