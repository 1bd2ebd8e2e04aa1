/*
 * Main-looper handler that takes the oldest callback from MessageDispatcher.mainCallbacks for each
 * message and gives it what, arg1 and obj. A message that arrives with no callback queued is
 * dropped.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainThreadHandler extends Handler {

    public MainThreadHandler(Looper looper) {
        super(looper);
    }

    @SuppressLint("NewApi")
    @Override
    public final void handleMessage(Message msg) {
        if (MessageDispatcher.mainCallbacks != null && MessageDispatcher.mainCallbacks.size() > 0) {
            // Callbacks are matched to messages only by arrival order, so each message consumes
            // exactly one callback.
            MessageDispatcher.ResultCallback cb = MessageDispatcher.mainCallbacks.remove(0);
            if (cb != null) {
                cb.onResult(msg.what, msg.arg1, msg.obj);
            }
        }
    }
}
