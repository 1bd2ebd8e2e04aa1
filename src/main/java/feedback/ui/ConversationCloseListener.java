/*
 * Closes the conversation activity on any click of the view it is set on.
 */
package feedback.ui;

import android.view.View;

import com.welnedor.feedback.activity.ConversationActivity;

public final class ConversationCloseListener implements View.OnClickListener {
    public final ConversationActivity conversationActivity;

    public ConversationCloseListener(ConversationActivity conversationActivity) {
        this.conversationActivity = conversationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.conversationActivity.finish();
    }
}
