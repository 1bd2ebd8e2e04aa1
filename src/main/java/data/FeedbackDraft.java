/*
 * Sends messages for one conversation as multipart requests and reports each outcome to its
 * FeedbackSession. Whichever callback ends a request removes that request's entry from
 * pendingMessages and hands it to session.onSent with true or false.
 */
package data;

import app.model.Message;

import network.MultipartRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Appends text or a picture to a conversation (append_feed). Each message waits in pendingMessages
 * under the key of its request until the server answers.
 */
public final class FeedbackDraft extends MultipartRequest {
    public final FeedbackSession session;
    public final String feedId;
    public final Map<Integer, Message> pendingMessages = new LinkedHashMap<>();
    /**
     * Stays -1 until the first sendRequest; after that it holds requestId as read right after
     * sendMultipart returns.
     */
    public int requestKey = -1;

    public FeedbackDraft(FeedbackSession session, String feedId) {
        this.session = session;
        this.feedId = feedId;
    }

    public void sendRequest(String url, TreeMap<String, String> params, TreeMap<String, ArrayList<File>> files) {
        sendMultipart(url, params, files);
        requestKey = requestId;
    }

    @Override
    public void onDecrypted(int requestId, String decryptedString) {
        // An id with no entry yields null, which onSent ignores on both outcomes.
        session.onSent(pendingMessages.remove(requestId), true);
    }

    @Override
    public void onFailure(int requestId) {
        session.onSent(pendingMessages.remove(requestId), false);
    }
}
