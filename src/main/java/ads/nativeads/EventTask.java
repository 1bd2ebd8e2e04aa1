/*
 * Passes an ad event to the holder's listener when run, reading the holder through the adapter at
 * that moment and doing nothing if no listener is set.
 */
package ads.nativeads;

import java.util.Map;

import task.SafeRunnable;

public final class EventTask extends SafeRunnable {
    public final NativeAdHolder.ListenerAdapter listenerAdapter;
    public final String source;
    public final String eventId;
    public final Map arguments;

    public EventTask(NativeAdHolder.ListenerAdapter listenerAdapter, String source, String eventId, Map arguments) {
        this.listenerAdapter = listenerAdapter;
        this.source = source;
        this.eventId = eventId;
        this.arguments = arguments;
    }

    @Override
    public final void runSafely() {
        NativeAdHolder nativeAdHolder = this.listenerAdapter.holder;
        NativeAdHolder.Listener listener = nativeAdHolder.listener;
        if (listener != null) {
            // Only the event id "impression" is renamed, to "adImpression"; for example "click"
            // passes through unchanged. The source and argument map are passed on as given.
            listener.onEvent(nativeAdHolder, this.source, "impression".equals(this.eventId) ? "adImpression" : this.eventId, this.arguments);
        }
    }
}
