// Stand-in for the Open Measurement SDK's checks under the names the VAST player uses (SDK not served): those of o0.o_2.
package app.omsdk;

import o0.o_2;

public final class Preconditions {
    public static void checkNotNull(Object value, String message) {
        o_2.c(value, message);
    }

    public static void checkState(AdSession session) {
        o_2.h(session);
    }
}
