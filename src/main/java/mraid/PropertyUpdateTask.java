/*
 * Runs one of two bridge updates, chosen by action. Action 0 reads the web view's current
 * position. Once the page is ready it sends that position to the page script; before then it only
 * checks whether the view now has a real size. Any other action applies the bridge's requested
 * orientation to the hosting AdActivity.
 */
package mraid;

import android.app.Activity;

import activity.AdActivity;

import com.yahoo.ads.webview.MraidWebView;

import org.json.JSONException;
import org.json.JSONObject;

import views.ViewUtils;

public final class PropertyUpdateTask implements Runnable {

    public final MraidWebView.MraidBridge bridge;
    public final int action;

    public PropertyUpdateTask(MraidWebView.MraidBridge bridge, int action) {
        this.action = action;
        this.bridge = bridge;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                MraidWebView.MraidBridge bridge = this.bridge;
                JSONObject currentPosition = bridge.getCurrentPosition(); // 计算view的位置

                // After the page is ready the position goes to the script wrapped as
                // {"currentPosition": ...}. Before that it only serves to detect the first
                // non-empty size.
                if (bridge.pageReady) {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("currentPosition", currentPosition);
                        bridge.webView.callMethod("MmJsBridge.mraid.setPositions", json);
                    } catch (JSONException e) {
                        MraidWebView.logger.error("Error creating json object in setCurrentPosition");
                    }
                } else { // 取出元素大小
                    int width = currentPosition.optInt("width", 0);
                    int height = currentPosition.optInt("height", 0);
                    // Both sides must be positive. For example, width 320 and height 0 leave sized
                    // false and onSized is not called.
                    if (width > 0 && height > 0) {
                        bridge.sized = true;

                        bridge.onSized();
                    }
                }
                return;
            default:
                bridge = this.bridge;

                boolean interstitial = bridge.webView.interstitial;

                // Orientation is only enforced for an interstitial or an expanded ad. An inline ad
                // in any other state returns with nothing changed.
                if (!(interstitial) && !(bridge.state.equals("expanded"))) {
                    return;
                }
                Activity activity = ViewUtils.getActivity(bridge.webView);

                if (activity instanceof AdActivity) {
                    int expectedOrientation = bridge.requestedOrientation;

                    AdActivity preloadActivity = (AdActivity) activity;
                    // The orientation is reapplied only when it differs from the activity's
                    // current request. It is also written into the activity's config so the stored
                    // value matches what was set.
                    if (expectedOrientation != preloadActivity.getRequestedOrientation()) {
                        preloadActivity.config.orientation = expectedOrientation;
                        ViewUtils.setOrientation(preloadActivity, expectedOrientation);
                    }
                } else {
                    // If the host is anything other than an AdActivity, or no activity is found,
                    // an MRAID error is reported for setOrientationProperties.
                    bridge.throwMraidError("Cannot apply requested orientation.", "setOrientationProperties");
                }
        } // end switch
    }
}
