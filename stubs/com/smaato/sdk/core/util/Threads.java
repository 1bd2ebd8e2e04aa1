// Stand-in for the Smaato SDK's Threads (SDK not served): runs work on the main thread.
package com.smaato.sdk.core.util;

import android.os.Handler;
import android.os.Looper;

public final class Threads {
    public static void runOnUi(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static Handler newUiHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
