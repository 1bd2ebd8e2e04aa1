// Stand-in for the Smaato SDK (SDK not served): network Request and its Body.
package com.smaato.sdk.core.network;

import java.io.IOException;
import java.io.OutputStream;

public interface Request {
    interface Body {
        void writeTo(OutputStream out) throws IOException;
    }
}
