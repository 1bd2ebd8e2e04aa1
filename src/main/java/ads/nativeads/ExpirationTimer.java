/*
 * Schedules the expiry of a loaded native ad. run() posts a delayed runnable on the holder's
 * shared handler and stores it in the holder's expirationRunnable, which also marks a timer as
 * pending. When the runnable fires, it marks the holder expired and posts an ErrorTask so the
 * listener learns of the expiry.
 */
package ads.nativeads;

import android.util.Log;

import ads.component.AdError;
import ads.component.YASLogger;

public final class ExpirationTimer implements Runnable {
    public final NativeAdHolder nativeAdHolder;
    public final long expirationTime;

    public ExpirationTimer(NativeAdHolder nativeAdHolder, long expirationTime) {
        this.nativeAdHolder = nativeAdHolder;
        this.expirationTime = expirationTime;
    }

    @Override
    public final void run() {
        // A pending runnable means a timer was already started, so a second one is refused with an
        // error log instead of scheduling another expiry.
        if (this.nativeAdHolder.expirationRunnable != null) {
            NativeAdHolder.logger.error("Expiration timer already running");
            return;
        }
        if (this.nativeAdHolder.isDestroyed) {
            return;
        }
        // expirationTime is compared with System.currentTimeMillis(), so it is an absolute
        // wall-clock time in ms. A time 5000 ms ahead gives a 5000 ms delay, while a time already
        // past is clamped to 0 and expires on the next handler turn.
        long delay = Math.max(this.expirationTime - System.currentTimeMillis(), 0L);
        if (YASLogger.isLoggable(Log.DEBUG)) {
            NativeAdHolder.logger.debug(String.format("Ad will expire in %d ms for placement Id '%s'", delay, this.nativeAdHolder.placementId));
        }
        this.nativeAdHolder.expirationRunnable = new Runnable() {
            @Override
            public final void run() {
                NativeAdHolder holder = ExpirationTimer.this.nativeAdHolder;
                // This is cleared first, so the holder stops reporting a pending timer even when
                // it was destroyed in the meantime and no error follows.
                holder.expirationRunnable = null;
                if (!holder.isDestroyed) {
                    holder.isExpired = true;
                    AdError adError = new AdError("e", String.format("Ad expired for placementId: %s", holder.placementId), -1);
                    if (YASLogger.isLoggable(Log.DEBUG)) {
                        NativeAdHolder.logger.debug(adError.toString());
                    }
                    NativeAdHolder.handler.post(new ErrorTask(holder, adError));
                }
            }
        };
        NativeAdHolder.handler.postDelayed(this.nativeAdHolder.expirationRunnable, delay);
    }
}
