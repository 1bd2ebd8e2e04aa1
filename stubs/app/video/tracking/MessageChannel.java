// Stand-in for the Yahoo Ads SDK's native ad (SDK not served): its handler answers each experience request it is handed.
package app.video.tracking;

import android.os.Handler;
import android.os.Looper;

import ads.component.AdError;

public class MessageChannel extends DefaultNativeAdRenderer {
    public interface Request {
        void onComplete(AdError error);
    }

    public static class RequestResult {
        public final Request request;
        public final AdError error;

        public RequestResult(Request request, AdError error) {
            this.request = request;
            this.error = error;
        }
    }

    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 2) {
            RequestResult result = (RequestResult) message.obj;
            result.request.onComplete(result.error);
            return true;
        }
        return false;
    });
}
