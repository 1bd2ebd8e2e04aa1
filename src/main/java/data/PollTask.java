/*
 * Polls one conversation's detail endpoint on the main looper. runnable builds the feed_id
 * parameter and sends the request, and both outcomes go through deliver. deliver hands the data to
 * callback and queues the next run. Clearing callback stops the chain once the request in flight
 * ends, because nothing is queued after that.
 */
package data;

import android.os.Handler;
import android.os.Looper;

import network.UserParamsRequest;

import java.util.TreeMap;

/**
 * Fetches one conversation's messages (feed_detail) and fetches them again every 10 seconds while
 * a callback is set. The callback gets the decrypted data, or null when the request failed.
 */
public final class PollTask extends UserParamsRequest {
    public static final long POLL_INTERVAL = 10_000L;

    public final String feedId;
    public UpdateListener<String> callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            TreeMap<String, String> params = new TreeMap<>();
            params.put("feed_id", feedId);
            send("/v1.0/feedback/feed_detail/", params);
        }
    };

    public PollTask(String feedId) {
        this.feedId = feedId;
    }

    @Override
    public void onDecrypted(int requestId, String decryptedString) {
        deliver(decryptedString);
    }

    @Override
    public void onFailure(int requestId) {
        deliver(null);
    }

    private void deliver(String data) {
        // Read once, so the null check and the call see the same listener.
        UpdateListener<String> callback = this.callback;
        if (callback != null) {
            callback.onUpdate(data);
            // Removing first keeps only one poll queued, even when an extra run was posted, as
            // FeedbackSession.onSent does.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, POLL_INTERVAL);
        }
    }
}
