/*
 * Tells the holder's listener that the user left the app through the ad. The holder is read
 * through the adapter at run time, and nothing happens when no listener is set.
 */
package ads.nativeads;

import task.SafeRunnable;

public final class LeftApplicationTask extends SafeRunnable {
    public final NativeAdHolder.ListenerAdapter listenerAdapter;

    public LeftApplicationTask(NativeAdHolder.ListenerAdapter listenerAdapter) {
        this.listenerAdapter = listenerAdapter;
    }

    @Override
    public final void runSafely() {
        NativeAdHolder nativeAdHolder = this.listenerAdapter.holder;
        NativeAdHolder.Listener listener = nativeAdHolder.listener;
        if (listener != null) {
            listener.onAdLeftApplication(nativeAdHolder);
        }
    }
}
