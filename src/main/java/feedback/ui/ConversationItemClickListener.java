/*
 * Turns a click on a conversation row into a MessageActivity launch that carries the chosen
 * Conversation as the "conversation" extra.
 */
package feedback.ui;

import android.content.Intent;

import app.model.Conversation;
import com.welnedor.feedback.activity.ConversationActivity;
import com.welnedor.feedback.activity.MessageActivity;

import feedback.listeners.ItemClickListener;

import java.util.List;

public final class ConversationItemClickListener implements ItemClickListener {
    public final ConversationActivity conversationActivity;

    public ConversationItemClickListener(ConversationActivity conversationActivity) {
        this.conversationActivity = conversationActivity;
    }

    @Override // feedback.listeners.ItemClickListener
    public final void onItemClick(int position) {
        List<Conversation> list = this.conversationActivity.poller.records;
        // The position indexes the poller's records list directly, so it must be within that
        // list's bounds or get throws IndexOutOfBoundsException.
        Conversation record = list.get(position);
        ConversationActivity activity = this.conversationActivity;
        Intent intent = new Intent(activity, MessageActivity.class);
        intent.putExtra("conversation", record);
        activity.startActivity(intent);
    }
}
