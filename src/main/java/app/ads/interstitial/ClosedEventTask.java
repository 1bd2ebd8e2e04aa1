/*
 * Forwards an ad-closed event to the listener of the ad that the given AdEventListener wraps, then
 * clears that ad's state.
 */
package app.ads.interstitial;

import task.SafeRunnable;

public final class ClosedEventTask extends SafeRunnable {
    public final InterstitialAd.AdEventListener listener;

    public ClosedEventTask(InterstitialAd.AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void runSafely() {
        InterstitialAd.Listener adListener = this.listener.interstitialAd.listener;
        if (adListener != null) {
            adListener.onClosed(this.listener.interstitialAd);
        }
        // Runs whether or not a listener is set, and only after onClosed returns.
        this.listener.interstitialAd.clearState();
    }
}
