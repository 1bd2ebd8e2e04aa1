/*
 * Closes the message activity on any click of the view it is set on.
 */
package feedback.ui;

import android.view.View;

import com.welnedor.feedback.activity.MessageActivity;

public final class MessageCloseListener implements View.OnClickListener {
    public final MessageActivity messageActivity;

    public MessageCloseListener(MessageActivity messageActivity) {
        this.messageActivity = messageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.messageActivity.finish();
    }
}
