// Stand-in for the Yahoo Ads SDK's native ad (SDK not served): its handler answers each experience request it is handed.
package app.video.tracking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import ads.component.AdError;
import ads.component.ComponentFactory;
import ads.component.YASLogger;
import ads.component.Releasable;
import vd.AdSession;

public class MessageChannel extends DefaultNativeAdRenderer {
    public static final YASLogger logger = new YASLogger(MessageChannel.class.getSimpleName());
    public AdSession adSession;
    public AdSession adEvents;

    /** What a load request is answered through. */
    public interface LoadListener {
        void onLoaded(AdError error);
    }

    /** A load request: the time it may take and who hears the outcome. */
    public static class LoadMessage {
        public final int timeout;
        public final LoadListener listener;

        public LoadMessage(int timeout, LoadListener listener) {
            this.timeout = timeout;
            this.listener = listener;
        }
    }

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

    public static class Factory implements ComponentFactory {
        @Override
        public Releasable create(Context context, JSONObject lineItem, Object... params) {
            return new MessageChannel();
        }
    }

    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 0) {
            // The native ad is already built from its response: its load succeeds at once.
            ((LoadMessage) message.obj).listener.onLoaded(null);
            return true;
        }
        if (message.what == 2) {
            RequestResult result = (RequestResult) message.obj;
            result.request.onComplete(result.error);
            return true;
        }
        return false;
    });
}
