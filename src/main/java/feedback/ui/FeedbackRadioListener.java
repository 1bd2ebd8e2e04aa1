/*
 * Records the checked radio button's view id as the feedback activity's category.
 */
package feedback.ui;

import android.widget.RadioGroup;

import com.welnedor.feedback.activity.FeedbackActivity;

public final class FeedbackRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final FeedbackActivity feedbackActivity;

    public FeedbackRadioListener(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        // The view id is stored, not a position, and RadioGroup passes -1 when the check is
        // cleared.
        this.feedbackActivity.category = id;
    }
}
