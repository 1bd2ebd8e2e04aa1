/*
 * Closes the feedback activity on any click of the view it is set on.
 */
package feedback.ui;

import android.view.View;

import com.welnedor.feedback.activity.FeedbackActivity;

public final class FeedbackCloseListener implements View.OnClickListener {
    public final FeedbackActivity feedbackActivity;

    public FeedbackCloseListener(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.feedbackActivity.finish();
    }
}
