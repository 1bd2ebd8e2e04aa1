// Stand-in for AppLovin MAX's banner view (not served by any registry): a plain placeholder box once loaded.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private final MaxAd ad = new MaxAd() {
    };

    public MaxAdView(String adUnitId, MaxAdFormat format, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Unlike AppLovin MAX, no creative is fetched: a filled load just shows a yellow box
        // labelled Ad.
        Delivery.load(adUnitId, listener, ad, () -> {
            removeAllViews();
            setBackgroundColor(Color.rgb(255, 224, 130));
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setTextColor(Color.BLACK);
            label.setGravity(Gravity.CENTER);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
