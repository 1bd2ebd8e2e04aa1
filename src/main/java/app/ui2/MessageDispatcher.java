/*
 * Static registry that pairs callbacks with messages for two handlers: one on the main looper and
 * one on a lazily started background HandlerThread. Each post appends the callback to that
 * handler's Vector and sends a message. The receiving handler removes the first callback and calls
 * onResult with the message's what, arg1 and obj. Because pairing relies on order alone, a
 * callback must be added once per message, before that message is sent.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.Vector;

public final class MessageDispatcher {
    public static Vector<MessageDispatcher.ResultCallback> mainCallbacks;
    public static MainThreadHandler mainHandler;

    public static Vector<MessageDispatcher.ResultCallback> threadCallbacks;
    public static Looper threadLooper;
    public static Handler threadHandler;
    public static HandlerThread handlerThread;

    /**
     * Creates the Vector and the main handler on first use; obj carries the result to the
     * callback.
     */
    public static void postToMain(MessageDispatcher.ResultCallback cb, int what, int arg1, Object obj) {
        if (mainCallbacks == null) {
            mainCallbacks = new Vector<>();
        }
        mainCallbacks.add(cb);
        if (mainHandler == null) {
            mainHandler = new MainThreadHandler(Looper.getMainLooper());
        }
        Message m = mainHandler.obtainMessage(what, arg1, 0, obj);
        m.sendToTarget();
    }

    /**
     * Sends an empty message, so the callback receives arg1 0 and a null result.
     */
    public static void postToThread(ResultCallback cb, int what) {
        if (threadCallbacks == null) {
            threadCallbacks = new Vector<>();
        }
        threadCallbacks.add(cb);
        getThreadHandler().sendEmptyMessage(what);
    }

    /**
     * Starts the background thread on the first call and reuses it afterwards; nothing here quits
     * it.
     */
    public static final Handler getThreadHandler() {
        if (threadHandler == null) {
            handlerThread = new HandlerThread("yiGlobalThreadHandler");
            handlerThread.start();
            threadLooper = handlerThread.getLooper();
            threadHandler = new Handler(threadLooper) {
                @SuppressLint("NewApi")
                @Override
                public final void handleMessage(Message msg) {
                    // When no callback is queued, the message is dropped.
                    if (threadCallbacks != null && threadCallbacks.size() > 0) {
                        ResultCallback cb = threadCallbacks.remove(0);
                        if (cb != null) {
                            cb.onResult(msg.what, msg.arg1, msg.obj);
                        }
                    }
                }
            };
        }
        return threadHandler;
    }

    public interface ResultCallback {
        void onResult(int what, int arg1, Object result);
    }
}
