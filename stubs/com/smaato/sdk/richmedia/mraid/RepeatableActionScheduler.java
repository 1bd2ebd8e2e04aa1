// Stand-in for the Smaato SDK's RepeatableActionScheduler (SDK not served): posts its action again after each interval.
package com.smaato.sdk.richmedia.mraid;

import android.os.Handler;

public final class RepeatableActionScheduler {
    public final Handler handler;
    public final long intervalMillis;
    public final Runnable action;

    public RepeatableActionScheduler(Handler handler, long intervalMillis, Runnable action) {
        this.handler = handler;
        this.intervalMillis = intervalMillis;
        this.action = action;
    }

    public void schedule() {
        handler.postDelayed(action, intervalMillis);
    }
}
