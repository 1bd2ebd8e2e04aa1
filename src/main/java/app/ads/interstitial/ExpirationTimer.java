/*
 * Schedules a one-shot expiry for a loaded interstitial on the shared handler; if it fires before
 * the ad is shown or destroyed, it releases the adapter, marks the ad expired and reports an error
 * to the listener.
 */
package app.ads.interstitial;

import android.util.Log;

import ads.component.AdError;
import ads.component.YASLogger;

public final class ExpirationTimer implements Runnable {
    public final InterstitialAd ad;
    public final long expiryTime;

    public ExpirationTimer(InterstitialAd ad, long expiryTime) {
        this.ad = ad;
        this.expiryTime = expiryTime;
    }

    @Override
    public final void run() {
        // Only one expiry may be pending per ad, with the ad's expirationRunnable field as the
        // guard, and an ad already shown is never scheduled.
        if (this.ad.expirationRunnable != null) {
            InterstitialAd.logger.warn("Expiration timer already running");
        } else if (this.ad.shown) {
        } else {
            // The delay is clamped at zero: an expiryTime 5000 ms ahead gives 5000, while one
            // already passed gives 0 and fires as soon as the handler gets to it.
            long expiresInMS = Math.max(this.expiryTime - System.currentTimeMillis(), 0);
            if (YASLogger.isLoggable(Log.DEBUG)) {
                InterstitialAd.logger.debug(String.format("Ad for placementId: %s will expire in %d ms", this.ad.placementId, expiresInMS));
            }
            this.ad.expirationRunnable = new Runnable() {
                @Override
                public final void run() {
                    // Cleared first so a later ExpirationTimer can schedule again, even when the
                    // checks below skip the expiry.
                    ExpirationTimer.this.ad.expirationRunnable = null;
                    // Checked again at firing time because the ad may have been shown or destroyed
                    // during the delay.
                    if (!ExpirationTimer.this.ad.shown && !ExpirationTimer.this.ad.destroyed) {
                        if (ExpirationTimer.this.ad.adContainer != null) {
                            InterstitialAdapter adapter = (InterstitialAdapter) ExpirationTimer.this.ad.adContainer.adAdapter;
                            if (adapter != null) {
                                adapter.release();
                            }
                        }
                        ExpirationTimer.this.ad.expired = true;
                        AdError error = new AdError(InterstitialAd.class.getName(), String.format("Ad expired for placementId: %s", ExpirationTimer.this.ad.placementId), -1);
                        if (YASLogger.isLoggable(Log.DEBUG)) {
                            InterstitialAd.logger.debug(error.toString());
                        }
                        InterstitialAd.handler.post(new ErrorEventTask(ExpirationTimer.this.ad, error));
                    }
                }
            };
            InterstitialAd.handler.postDelayed(this.ad.expirationRunnable, expiresInMS);
        }
    }
}
