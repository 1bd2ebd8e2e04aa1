// Stand-in for the Yahoo Ads SDK's interstitial web adapter (SDK not served): keeps the ad content it is given; its
// assets load at once.
package com.yahoo.ads.interstitialwebadapter;

import android.content.Context;

import ads.component.AdContainer;
import ads.component.AdError;
import app.ads.interstitial.InterstitialAdapter;
import app.telemetry.AdRequestData;

public class InterstitialWebAdapter implements InterstitialAdapter {
    public AdRequestData content;
    public AdapterLoadListener listener;

    @Override
    public AdError createAd(AdContainer container, AdRequestData content) {
        this.content = content;
        return null;
    }

    @Override
    public void load(Context context, int timeout, LoadCallback callback) {
        callback.onAdLoaded(content == null ? new AdError(InterstitialWebAdapter.class.getName(), "No ad content", -1) : null);
    }

    @Override
    public AdRequestData getConfig() {
        return content;
    }

    @Override
    public void load() {
    }

    @Override
    public void setListener(AdapterLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void release() {
        content = null;
        listener = null;
    }

    /**
     * show does nothing in this stub, while the SDK's interstitial web adapter displays the loaded
     * ad.
     */
    @Override
    public void show(Context context) {
    }
}
