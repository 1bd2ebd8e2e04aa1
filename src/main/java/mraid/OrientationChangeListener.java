package mraid;

import android.util.Log;
import android.view.View;

import ads.component.AdsBootstrap;
import ads.component.Logger2;

import com.yahoo.ads.webview.b_2;

public final class OrientationChangeListener implements View.OnLayoutChangeListener {
    public final b_2 webView;

    public OrientationChangeListener(b_2 webView) {
        this.webView = webView;
    }

    @Override
    public void onLayoutChange(View v, int l, int t, int r, int b, int oldl, int oldt, int oldr, int oldb) {
        if (v instanceof b_2) {
            int newOrientation = this.webView.getContext().getResources().getConfiguration().orientation;
            if (this.webView.x != newOrientation) {
                if (Logger2.isLoggable(Log.DEBUG)) {
                    b_2.G.debug(String.format("Detected change in orientation to %s",
                            new AdsBootstrap(this.webView.getContext()).display.getOrientation()));
                }
                this.webView.x = newOrientation;
                this.webView.t.h();
            }
        }
    }
}
