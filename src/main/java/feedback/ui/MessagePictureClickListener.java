package feedback.ui;

import app.model.Message;
import com.welnedor.feedback.activity.MessageActivity;
import com.welnedor.feedback.activity.PreviewPictureActivity;

import feedback.listeners.ItemClickListener;

import java.util.ArrayList;

public final class MessagePictureClickListener implements ItemClickListener {
    public final MessageActivity messageActivity;

    public MessagePictureClickListener(MessageActivity messageActivity) {
        this.messageActivity = messageActivity;
    }

    @Override // feedback.listeners.ItemClickListener
    public final void onItemClick(int position) {
        // When no message exists for this index, the click does nothing.
        Message message = this.messageActivity.session.getMessage(position);
        if (message != null) {
            String picture = message.content;
            ArrayList<String> pictures = new ArrayList<>();
            // The preview receives a one-item list holding the message's content and starts at index
            // 0.
            pictures.add(picture);
            PreviewPictureActivity.start(messageActivity, pictures, 0);
        }
    }
}
