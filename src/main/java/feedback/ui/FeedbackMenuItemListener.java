/*
 * Handles toolbar menu clicks for the feedback screen, opening the conversation history screen for
 * the menu_history item.
 */
package feedback.ui;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;
import com.welnedor.feedback.activity.ConversationActivity;
import com.welnedor.feedback.activity.FeedbackActivity;

public final class FeedbackMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final FeedbackActivity feedbackActivity;

    public FeedbackMenuItemListener(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_history) {
            FeedbackActivity activity = this.feedbackActivity;
            activity.startActivity(new Intent(activity, ConversationActivity.class));
            return true;
        }
        // Any other item id also returns true, so every menu click is reported as handled even
        // when nothing is done.
        return true;
    }
}
