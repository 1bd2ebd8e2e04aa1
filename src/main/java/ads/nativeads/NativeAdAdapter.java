package ads.nativeads;

import ads.component.AdLoader2;
import app.video.tracking.NativeAdRenderer;

/**
 * LoadTask accepts a cached ad only when its adapter implements this interface.
 */
public interface NativeAdAdapter extends AdLoader2 {
    NativeAdRenderer getNativeAd();
}
