/*
 * Watches layout passes of an MRAID web view and reacts only when the device orientation differs
 * from the value stored on the web view. In that case it stores the new value and calls the
 * bridge's onOrientationChanged, so the bridge hears of each real change once.
 */
package mraid;

import android.util.Log;
import android.view.View;

import ads.component.AdsBootstrap;
import ads.component.YASLogger;

import com.yahoo.ads.webview.MraidWebView;

public final class OrientationChangeListener implements View.OnLayoutChangeListener {
    public final MraidWebView webView;

    public OrientationChangeListener(MraidWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onLayoutChange(View v, int l, int t, int r, int b, int oldl, int oldt, int oldr, int oldb) {
        // Only layouts of an MraidWebView count, but the orientation is read from the stored
        // webView, not from v.
        if (v instanceof MraidWebView) {
            int newOrientation = this.webView.getContext().getResources().getConfiguration().orientation;
            // Most layout passes leave orientation unchanged and are ignored here. Storing the new
            // value before notifying keeps the passes that follow from firing the callback again.
            if (this.webView.orientation != newOrientation) {
                // The level check means the extra AdsBootstrap used in the message is only built
                // when debug output will be written.
                if (YASLogger.isLoggable(Log.DEBUG)) {
                    MraidWebView.logger.debug(String.format("Detected change in orientation to %s",
                            new AdsBootstrap(this.webView.getContext()).display.getOrientation()));
                }
                this.webView.orientation = newOrientation;
                this.webView.bridge.onOrientationChanged();
            }
        }
    }
}
