// Stand-in for the Yahoo Ads SDK's native impression rule (SDK not served): a plain rule its factory makes.
package app.video.tracking;

import android.content.Context;

import org.json.JSONObject;

import ads.component.ComponentFactory;
import ads.component.Releasable;

public class ImpressionRule implements Releasable {
    @Override
    public void release() {
    }

    public static class Factory implements ComponentFactory {
        @Override
        public Releasable create(Context context, JSONObject lineItem, Object... params) {
            return new ImpressionRule();
        }
    }
}
