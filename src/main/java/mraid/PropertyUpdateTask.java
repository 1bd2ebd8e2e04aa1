package mraid;

import android.app.Activity;

import activity.AdActivity;

import com.yahoo.ads.webview.b_2;

import org.json.JSONException;
import org.json.JSONObject;

import views.ViewUtils;

public final class PropertyUpdateTask implements Runnable {

    public final b_2.d_2 bridge;
    public final int action;

    public PropertyUpdateTask(b_2.d_2 bridge, int action) {
        this.action = action;
        this.bridge = bridge;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                b_2.d_2 bridge = this.bridge;
                JSONObject currentPosition = bridge.b(); // 计算view的位置

                if (bridge.e) {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("currentPosition", currentPosition);
                        bridge.this$0.e("MmJsBridge.mraid.setPositions", json);
                    } catch (JSONException e) {
                        b_2.G.error("Error creating json object in setCurrentPosition");
                    }
                } else { // 取出元素大小
                    int width = currentPosition.optInt("width", 0);
                    int height = currentPosition.optInt("height", 0);
                    if (width > 0 && height > 0) {
                        bridge.g = true;

                        bridge.i();
                    }
                }
                return;
            default:
                bridge = this.bridge;

                boolean webViewValue = bridge.this$0.r;

                if (!(webViewValue) && !(bridge.c.equals("expanded"))) {
                    return;
                }
                Activity activity = ViewUtils.getActivity(bridge.this$0);

                if (activity instanceof AdActivity) {
                    int expectedOrientation = bridge.d;

                    AdActivity preloadActivity = (AdActivity) activity;
                    if (expectedOrientation != preloadActivity.getRequestedOrientation()) {
                        preloadActivity.config.orientation = expectedOrientation;
                        ViewUtils.setOrientation(preloadActivity, expectedOrientation);
                    }
                } else {
                    bridge.k("Cannot apply requested orientation.", "setOrientationProperties");
                }
        } // end switch
    }
}
