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
        if (activity.c != null) {
            return;
        }

        activity.c = new ProgressBar(activity);
        activity.c.setTag("TWO_PART_LOADING_SPINNER");
        activity.c.setIndeterminate(true);
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        activity.c.setLayoutParams(lp);
        activity.a.addView(activity.c, lp);
        activity.c.setVisibility(View.VISIBLE);
        activity.c.bringToFront();
    }
}
