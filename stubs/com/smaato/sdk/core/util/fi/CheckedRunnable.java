// Stand-in for the Smaato SDK (SDK not served): functional CheckedRunnable.
package com.smaato.sdk.core.util.fi;

public interface CheckedRunnable {
    void run() throws java.io.IOException;
}
