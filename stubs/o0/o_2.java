// Stand-in for the Open Measurement SDK's argument and state checks (SDK not served).
package o0;

import vd.j_2;

public final class o_2 {
    public static void c(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /** An event may go out only while the session is not finished. */
    public static void h(j_2 session) {
        if (session.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
    }
}
