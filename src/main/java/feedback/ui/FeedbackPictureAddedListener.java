/*
 * Adds each saved picture to the feedback screen by recording its path, inflating an image view,
 * loading the file with Glide and wiring the preview click listener.
 */
package feedback.ui;

import android.view.LayoutInflater;
import android.widget.ImageView;

import app.ui2.ImagePicker;
import com.bumptech.glide.Glide;
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;
import com.welnedor.feedback.activity.FeedbackActivity;

public final class FeedbackPictureAddedListener implements ImagePicker.ImageSavedListener {
    public final FeedbackActivity feedbackActivity;

    public FeedbackPictureAddedListener(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override // app.ui2.ImagePicker.ImageSavedListener
    public final void onImageSaved(String filePath) {
        // A null path adds nothing, neither to picturePaths nor to the layout.
        if (filePath != null) {
            feedbackActivity.picturePaths.add(filePath);
            // Inflated with the pictures layout as parent but not attached to it, so the view gets
            // that parent's layout params and is added once, by addView below.
            ImageView imageView = (ImageView) LayoutInflater.from(feedbackActivity).inflate(R.layout.layout_picture_item, feedbackActivity.picturesLayout, false);
            Glide.with(feedbackActivity).load(filePath).into(imageView);
            imageView.setTag(filePath);
            feedbackActivity.picturesLayout.addView(imageView);
            imageView.setOnClickListener(feedbackActivity.previewClickListener);
        }
    }
}
