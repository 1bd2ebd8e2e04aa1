/*
 * Forwards a left-application event to the listener of the ad that the given AdEventListener
 * wraps, and does nothing if no listener is set; the listener is read when the task runs.
 */
package app.ads.interstitial;

import task.SafeRunnable;

public final class LeftApplicationEventTask extends SafeRunnable {
    public final InterstitialAd.AdEventListener listener;

    public LeftApplicationEventTask(InterstitialAd.AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void runSafely() {
        InterstitialAd.Listener adListener = this.listener.interstitialAd.listener;
        if (adListener != null) {
            adListener.onAdLeftApplication(this.listener.interstitialAd);
        }
    }
}
