// Stand-in for the Smaato SDK's Timer (SDK not served): tells its listener once the delay has passed.
package com.smaato.sdk.core.util.notifier;

import android.os.Handler;
import android.os.Looper;

public final class Timer {
    public final long delayMillis;

    public Timer(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void start(Listener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(listener::onTimePassed, delayMillis);
    }

    public interface Listener {
        void onTimePassed();
    }
}
