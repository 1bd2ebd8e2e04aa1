/*
 * Hides the expanded activity's spinner, detaches it from its parent and clears the field, so a
 * later AddSpinnerTask creates a fresh one.
 */
package mraid;

import android.view.View;

import com.yahoo.ads.webview.MRAIDExpandedActivity;

import views.ViewUtils;

public final class RemoveSpinnerTask implements Runnable {
    public final MRAIDExpandedActivity activity;

    public RemoveSpinnerTask(MRAIDExpandedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Expects a spinner to be present; if the field is null this line throws a
        // NullPointerException.
        activity.spinner.setVisibility(View.GONE);
        ViewUtils.removeFromParent(activity.spinner);
        activity.spinner = null;
    }
}
