/*
 * Receives the result of a cache load, an AdError or null, and posts a LoadFromCacheTask to the
 * shared handler so the ad is finished there rather than on the calling thread.
 */
package app.ads.interstitial;

import ads.component.AdError;

import kotlin.jvm.functions.Function1;

public final class LoadResultCallback implements Function1 {
    public final InterstitialAd ad;

    public LoadResultCallback(InterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public final Object invoke(Object result) {
        AdError error = (AdError) result;
        InterstitialAd.handler.post(new LoadFromCacheTask(this.ad, error));
        return null;
    }
}
