// Stand-in for the Yahoo Ads SDK's expanded MRAID activity (SDK not served): a full-screen layout for the web view.
package com.yahoo.ads.webview;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class MRAIDExpandedActivity extends Activity {
    public RelativeLayout layout;
    public ProgressBar spinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new RelativeLayout(this);
        setContentView(layout);
    }
}
