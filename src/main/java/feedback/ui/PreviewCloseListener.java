/*
 * Closes the preview activity on an item click, whatever position is given.
 */
package feedback.ui;

import com.welnedor.feedback.activity.PreviewPictureActivity;

import feedback.listeners.ItemClickListener;

public final class PreviewCloseListener implements ItemClickListener {
    public final PreviewPictureActivity previewActivity;

    public PreviewCloseListener(PreviewPictureActivity previewPictureActivity) {
        this.previewActivity = previewPictureActivity;
    }

    @Override // feedback.listeners.ItemClickListener
    public final void onItemClick(int position) {
        this.previewActivity.finish();
    }
}
