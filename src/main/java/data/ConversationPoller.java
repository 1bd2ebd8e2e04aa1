/*
 * Keeps the feedback list in records and refreshes it on the main looper. Each reply is parsed in
 * full before records is replaced, and then every listener gets the new count. Success and failure
 * both end in scheduleNext. That method queues at most one refresh, a minute ahead, and only while
 * listeners is non-empty.
 */
package data;

import android.os.Handler;
import android.os.Looper;

import app.model.Conversation;

import network.UserParamsRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches this user's past feedbacks (list_feed) and refreshes them every minute while someone
 * listens. The reply's data is a JSON array of {"feed_id", "content", "category", "create_time"}.
 */
public final class ConversationPoller extends UserParamsRequest {
    public static final long REFRESH_INTERVAL = 60_000L;

    public final List<Conversation> records = new ArrayList<>();
    /**
     * A non-empty list keeps the refresh chain alive; once the last listener is removed, the chain
     * ends at the next reply.
     */
    public final List<UpdateListener<Integer>> listeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            send("/v1.0/feedback/list_feed/", null);
        }
    };

    @Override
    public void onDecrypted(int requestId, String decryptedString) {
        try {
            JSONArray array = new JSONArray(decryptedString);
            List<Conversation> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // A missing feed_id throws and fails the whole reply; the other fields fall back
                // to empty text or 0.
                list.add(new Conversation(item.getString("feed_id"), item.optString("content"),
                        item.optLong("create_time"), item.optInt("category")));
            }
            // Cleared only after every item has parsed, so a malformed reply leaves the old
            // records in place.
            records.clear();
            records.addAll(list);
        } catch (JSONException e) {
            onFailure(requestId);
            return;
        }
        // Iterates over a copy, so a listener may add or remove listeners while it is being told.
        for (UpdateListener<Integer> listener : new ArrayList<>(listeners)) {
            listener.onUpdate(records.size());
        }
        scheduleNext();
    }

    @Override
    public void onFailure(int requestId) {
        scheduleNext();
    }

    private void scheduleNext() {
        // Removing first ensures that only one refresh is pending, even when replies overlap.
        handler.removeCallbacks(refreshTask);
        if (!listeners.isEmpty()) {
            handler.postDelayed(refreshTask, REFRESH_INTERVAL);
        }
    }
}
