// Stand-in for the Smaato SDK's SmaatoSdkBrowserActivity (SDK not served): the browser screen and its progress bar.
package com.smaato.sdk.core.browser;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

public class SmaatoSdkBrowserActivity extends Activity implements BrowserView {
    public BrowserPresenter presenter;

    @Override
    public void closeBrowser() {
        finish();
    }

    @Override
    public void showHostname(String hostname) {
        setTitle(hostname);
    }

    public static void attachPresenter(SmaatoSdkBrowserActivity activity, BrowserPresenter presenter) {
        activity.presenter = presenter;
        presenter.view = activity;
    }

    public static void hideProgressBar(ProgressBar progressBar) {
        progressBar.setVisibility(View.GONE);
    }

    public static void showProgressBar(ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
    }
}
