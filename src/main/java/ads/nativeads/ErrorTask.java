/*
 * Forwards an ad error to the holder's listener when run. The holder is fixed at construction, but
 * the listener is read only at run time, so a listener cleared before then gets nothing.
 */
package ads.nativeads;

import ads.component.AdError;
import task.SafeRunnable;

public final class ErrorTask extends SafeRunnable {
    public final NativeAdHolder nativeAdHolder;
    public final AdError adError;

    public ErrorTask(NativeAdHolder nativeAdHolder, AdError adError) {
        this.nativeAdHolder = nativeAdHolder;
        this.adError = adError;
    }

    @Override
    public final void runSafely() {
        NativeAdHolder nativeAdHolder = this.nativeAdHolder;
        NativeAdHolder.Listener listener = nativeAdHolder.listener;
        if (listener != null) {
            listener.onError(nativeAdHolder, this.adError);
        }
    }
}
