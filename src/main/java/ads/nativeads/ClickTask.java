/*
 * Delivers an ad click to the holder's listener as a task. The holder is read through the adapter
 * only when the task runs, and nothing happens if no listener is set at that moment.
 */
package ads.nativeads;

import app.video.tracking.AdRenderer;

import task.SafeRunnable;

public final class ClickTask extends SafeRunnable {
    public final NativeAdHolder.ListenerAdapter listenerAdapter;
    public final AdRenderer adRenderer;

    public ClickTask(NativeAdHolder.ListenerAdapter listenerAdapter, AdRenderer adRenderer) {
        this.listenerAdapter = listenerAdapter;
        this.adRenderer = adRenderer;
    }

    @Override
    public final void runSafely() {
        NativeAdHolder nativeAdHolder = this.listenerAdapter.holder;
        NativeAdHolder.Listener listener = nativeAdHolder.listener;
        // With no listener the click is dropped, not kept for later.
        if (listener != null) {
            listener.onClicked(nativeAdHolder, this.adRenderer);
        }
    }
}
