/*
 * Load-completion callback that takes an AdError and posts a LoadTask for it on the holder's
 * shared handler, instead of handling it on the calling thread. A null error sends LoadTask down
 * its cache path, and invoke always returns null.
 */
package ads.nativeads;

import ads.component.AdError;

import kotlin.jvm.functions.Function1;

public final class LoadCallbackPoster implements Function1 {
    public final NativeAdHolder nativeAdHolder;

    public LoadCallbackPoster(NativeAdHolder nativeAdHolder) {
        this.nativeAdHolder = nativeAdHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        NativeAdHolder nativeAdHolder = this.nativeAdHolder;
        AdError adError = (AdError) obj;
        NativeAdHolder.handler.post(new LoadTask(nativeAdHolder, adError));
        return null;
    }
}
