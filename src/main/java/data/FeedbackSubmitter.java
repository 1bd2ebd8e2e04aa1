/*
 * Posts a new feedback as a multipart request and turns the outcome into one listener call.
 * content and category are kept on the instance and copied into the Conversation when the reply
 * arrives, so they must be set before the request ends.
 */
package data;

import app.model.Conversation;

import network.MultipartRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Sends a new feedback (create_feed). The reply's data, {"feed_id", "create_time"}, becomes the
 * conversation record handed to the listener; a failed request hands on null.
 */
public final class FeedbackSubmitter extends MultipartRequest {
    public UpdateListener<Conversation> listener;
    public String content;
    public int category;

    public void sendRequest(String url, TreeMap<String, String> params, TreeMap<String, ArrayList<File>> files) {
        sendMultipart(url, params, files);
    }

    @Override
    public void onDecrypted(int requestId, String decryptedString) {
        Conversation record;
        try {
            JSONObject json = new JSONObject(decryptedString);
            // A missing feed_id throws and yields null, while a missing create_time falls back to
            // the current time in milliseconds.
            record = new Conversation(json.getString("feed_id"), content,
                    json.optLong("create_time", System.currentTimeMillis()), category);
        } catch (JSONException e) {
            record = null;
        }
        // With no listener set, the result is dropped.
        if (listener != null) {
            listener.onUpdate(record);
        }
    }

    @Override
    public void onFailure(int requestId) {
        if (listener != null) {
            listener.onUpdate(null);
        }
    }
}
