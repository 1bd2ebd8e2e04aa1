// Stand-in for the Smaato SDK's RichMediaAdContentView (SDK not served): a frame with a progress indicator.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class RichMediaAdContentView extends FrameLayout {
    public final ProgressBar progressBar;

    public RichMediaAdContentView(Context context) {
        super(context);
        progressBar = new ProgressBar(context);
        addView(progressBar);
    }

    public void showProgressIndicator(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
