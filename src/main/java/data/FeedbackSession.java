/*
 * Owns a PollTask for one conversation and registers itself as its callback, so every poll result
 * lands in onUpdate. Each successful poll rebuilds messages from the server's array plus the
 * draft's pending messages. A successful send triggers an immediate poll instead of waiting for
 * the next one. The listener is set after construction, and prepareSend creates the draft only
 * once.
 */
package data;

import app.model.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One conversation's thread: the messages the server holds, followed by those still being sent.
 * A poll's data is a JSON array of {"content", "create_time", "sender", "type"}: sender 1 is this
 * user and 2 the support team, type 16 is text and 32 a picture whose content is its address.
 * The listener gets the index of a new last message, or -1 when nothing was added.
 */
public final class FeedbackSession implements UpdateListener<String> {
    public final String feedId;
    public final PollTask pollTask;
    public final List<Message> messages = new ArrayList<>();
    public UpdateListener<Integer> listener;
    public FeedbackDraft draft;

    public FeedbackSession(String feedId) {
        this.feedId = feedId;
        pollTask = new PollTask(feedId);
        pollTask.callback = this;
    }

    public void prepareSend() {
        if (draft == null) {
            draft = new FeedbackDraft(this, feedId);
        }
    }

    public void addMessage(Message message) {
        if (message == null) {
            // A null message adds nothing but still sends -1 to the listener.
            notifyListener(-1);
        } else {
            messages.add(message);
            notifyListener(messages.size() - 1);
        }
    }

    public Message getMessage(int index) {
        // Out-of-range indexes, negative ones included, return null instead of throwing.
        return index >= 0 && index < messages.size() ? messages.get(index) : null;
    }

    /**
     * A sent message is fetched back with the thread; a failed one is taken out of it.
     */
    void onSent(Message message, boolean success) {
        if (success) {
            // Cancelling first keeps only one poll queued; posting now refreshes at once, and the
            // next delivery restarts the 10-second cadence.
            pollTask.handler.removeCallbacks(pollTask.runnable);
            pollTask.handler.post(pollTask.runnable);
        } else if (message != null && messages.remove(message)) {
            notifyListener(-1);
        }
    }

    @Override
    public void onUpdate(String data) {
        // A failed poll leaves the thread as it was.
        if (data == null) {
            return;
        }
        // Builds into a fresh list, so a malformed reply, caught below, changes nothing.
        List<Message> thread = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                thread.add(new Message(item.optString("content"), item.optLong("create_time"),
                        item.optInt("sender", 1), item.optInt("type", Message.TYPE_TEXT)));
            }
        } catch (JSONException e) {
            return;
        }
        // Counted before the merge, so the event compares the old size with the new one.
        int before = messages.size();
        if (draft != null) {
            // Pending messages follow the server's, in the order they were put into the map, since
            // it is a LinkedHashMap.
            thread.addAll(draft.pendingMessages.values());
        }
        messages.clear();
        messages.addAll(thread);
        // With 5 messages before and a reply of 5 plus 1 pending, the event is 5. An equal or
        // smaller count gives -1, even if the contents changed.
        notifyListener(messages.size() > before ? messages.size() - 1 : -1);
    }

    private void notifyListener(int event) {
        if (listener != null) {
            listener.onUpdate(event);
        }
    }
}
