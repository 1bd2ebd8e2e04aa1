package feedback.ui;

import data.FeedbackDraft;
import data.FeedbackSession;
import app.model.Message;
import app.ui2.ImagePicker;
import com.welnedor.feedback.activity.MessageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.TreeMap;

public final class MessagePictureSelectedListener implements ImagePicker.ImageSavedListener {
    public final MessageActivity messageActivity;

    public MessagePictureSelectedListener(MessageActivity messageActivity) {
        this.messageActivity = messageActivity;
    }

    @Override // app.ui2.ImagePicker.ImageSavedListener
    public final void onImageSaved(String filePath) {
        FeedbackSession feedbackSession = this.messageActivity.session;
        // filePath must be non-null, because new File(null) throws NullPointerException.
        File file = new File(filePath);
        // prepareSend() runs before draft is read, and draft must then be non-null or requireNonNull
        // throws.
        feedbackSession.prepareSend();
        FeedbackDraft feedbackDraft = feedbackSession.draft;
        Objects.requireNonNull(feedbackDraft);
        Message added = null;
        // When the file is missing, nothing is posted and addMessage receives null.
        if (file.exists()) {
            TreeMap<String, String> params = new TreeMap<>();
            params.put("feed_id", feedbackDraft.feedId);
            Message picture = new Message(file.getAbsolutePath(), System.currentTimeMillis(), 1, Message.TYPE_PICTURE);
            TreeMap<String, ArrayList<File>> files = new TreeMap<>();
            ArrayList<File> pictureFiles = new ArrayList<>(1);
            pictureFiles.add(file);
            files.put("image", pictureFiles);
            // Sends feed_id as a field and the single file under "image", then caches the new
            // message under the draft's key.
            feedbackDraft.sendRequest("/v1.0/feedback/append_feed/", params, files);
            feedbackDraft.pendingMessages.put(feedbackDraft.requestKey, picture);
            added = picture;
        }
        feedbackSession.addMessage(added);
    }
}
