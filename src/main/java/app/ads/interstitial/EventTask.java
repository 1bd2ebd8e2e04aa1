/*
 * Forwards an ad event to the listener of the ad that the given AdEventListener wraps, through
 * onEvent, and skips it when no listener is set.
 */
package app.ads.interstitial;

import java.util.Map;

import task.SafeRunnable;

public final class EventTask extends SafeRunnable {
    public final InterstitialAd.AdEventListener listener;
    public final String event;
    public final String eventName;
    public final Map params;

    public EventTask(InterstitialAd.AdEventListener listener, String event) {
        this.listener = listener;
        this.event = event;
        // Every instance carries the event name "onVideoComplete" and null params, whatever event
        // string is passed in.
        this.eventName = "onVideoComplete";
        this.params = null;
    }

    @Override
    public final void runSafely() {
        InterstitialAd.Listener adListener = this.listener.interstitialAd.listener;
        if (adListener != null) {
            adListener.onEvent(this.listener.interstitialAd, this.event, this.eventName, this.params);
        }
    }
}
