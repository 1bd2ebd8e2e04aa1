/*
 * Shows an indeterminate progress spinner centred over the expanded activity's layout. It stores
 * the spinner in the activity's spinner field, which RemoveSpinnerTask later clears.
 */
package mraid;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.yahoo.ads.webview.MRAIDExpandedActivity;

public final class AddSpinnerTask implements Runnable {
    public final MRAIDExpandedActivity activity;

    public AddSpinnerTask(MRAIDExpandedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Returns early while a spinner is already stored, so running the task twice never adds a
        // second spinner.
        if (activity.spinner != null) {
            return;
        }

        activity.spinner = new ProgressBar(activity);
        activity.spinner.setTag("TWO_PART_LOADING_SPINNER");
        activity.spinner.setIndeterminate(true);
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        activity.spinner.setLayoutParams(lp);
        activity.layout.addView(activity.spinner, lp);
        activity.spinner.setVisibility(View.VISIBLE);
        // Brought to the front so that views added to the layout earlier do not cover it.
        activity.spinner.bringToFront();
    }
}
