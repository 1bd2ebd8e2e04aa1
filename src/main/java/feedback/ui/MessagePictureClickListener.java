package feedback.ui;

import app.model.Segment;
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
    public final void onItemClick(int data) {
        // When no segment exists for this index, the click does nothing.
        Segment segment = this.messageActivity.poller.getSegment(data);
        if (segment != null) {
            MessageActivity messageActivity = this.messageActivity;
            String str = segment.title;
            ArrayList<String> arrayList = new ArrayList<>();
            // The preview receives a one-item list holding the segment's title and starts at index
            // 0.
            arrayList.add(str);
            PreviewPictureActivity.start(messageActivity, arrayList, 0);
        }
    }
}
