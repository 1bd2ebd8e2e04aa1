/*
 * Delivers a stored AdError to the ad's listener through onError; the listener is read when the
 * task runs, so one set or cleared after posting decides who, if anyone, is told.
 */
package app.ads.interstitial;

import ads.component.AdError;

import task.SafeRunnable;

public final class ErrorEventTask extends SafeRunnable {
    public final InterstitialAd ad;
    public final AdError error;

    public ErrorEventTask(InterstitialAd ad, AdError error) {
        this.ad = ad;
        this.error = error;
    }

    @Override
    public final void runSafely() {
        InterstitialAd.Listener listener = this.ad.listener;
        if (listener != null) {
            listener.onError(this.ad, this.error);
        }
    }
}
