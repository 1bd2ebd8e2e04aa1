// Stand-in for the Yahoo Ads SDK's native video component (SDK not served): a plain renderer its factory makes.
package app.video.tracking;

import android.content.Context;

import org.json.JSONObject;

import ads.component.ComponentFactory;
import ads.component.Releasable;

public class VideoComponent extends DefaultNativeAdRenderer {
    public static class Factory implements ComponentFactory {
        @Override
        public Releasable create(Context context, JSONObject lineItem, Object... params) {
            return new VideoComponent();
        }
    }
}
