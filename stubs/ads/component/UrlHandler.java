// Stand-in for the Yahoo Ads SDK's experience handler interface (SDK not served).
package ads.component;

import android.content.Context;

import org.json.JSONObject;

public interface UrlHandler extends Releasable {
    interface UrlRequest {
    }

    interface UrlCallback {
    }

    void handleRequest(UrlRequest request);

    void handleUrl(Context context, UrlCallback callback, JSONObject arguments);
}
