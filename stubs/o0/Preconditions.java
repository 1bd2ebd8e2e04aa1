// Stand-in for the Open Measurement SDK's argument and state checks (SDK not served).
package o0;

import vd.AdSession;

public final class Preconditions {
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /** An event may go out only while the session is not finished. */
    public static void checkNotFinished(AdSession session) {
        if (session.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
    }
}
