// Stand-in for the Open Measurement SDK's checks under the names the VAST player uses (SDK not served): those of o0.Preconditions.
package app.omsdk;

public final class Preconditions {
    public static void checkNotNull(Object value, String message) {
        o0.Preconditions.checkNotNull(value, message);
    }

    public static void checkState(AdSession session) {
        o0.Preconditions.checkNotFinished(session);
    }
}
