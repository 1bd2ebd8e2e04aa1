/*
 * Adapter contract for native ads: it exposes the renderer that LoadTask binds to the holder.
 */
package ads.nativeads;

import ads.component.AdAdapter;
import app.video.tracking.NativeAdRenderer;

public interface NativeAdAdapter extends AdAdapter {
    NativeAdRenderer getNativeAd();
}
