// Stand-in for the Yahoo Ads SDK's interstitial vast adapter (SDK not served): keeps the ad content it is given; its
// assets load at once; its VAST controller's events go to the ad's listener.
package com.yahoo.ads.interstitialvastadapter;

import android.content.Context;

import ads.component.AdContainer;
import ads.component.AdError;
import ad.vast.player.VastAdController;
import app.ads.interstitial.InterstitialAd;
import app.ads.interstitial.InterstitialAdapter;
import app.ads.interstitial.LeftApplicationEventTask;
import app.telemetry.AdRequestData;

public class InterstitialVASTAdapter implements InterstitialAdapter, VastAdController.Adapter {
    /** The event source id. */
    public static final String SOURCE = "com.yahoo.ads.interstitialvastadapter";
    public AdRequestData content;
    public InterstitialAdapter.Listener listener;
    public VastAdController controller;

    @Override
    public AdError createAd(AdContainer container, AdRequestData content) {
        this.content = content;
        return null;
    }

    @Override
    public void load(Context context, int timeout, LoadCallback callback) {
        callback.onAdLoaded(content == null ? new AdError(InterstitialVASTAdapter.class.getName(), "No ad content", -1) : null);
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
        this.listener = (InterstitialAdapter.Listener) listener;
    }

    @Override
    public void release() {
        content = null;
        listener = null;
    }

    /**
     * show does nothing in this stub, while the SDK's interstitial VAST adapter displays the
     * loaded video ad.
     */
    @Override
    public void show(Context context) {
    }

    /** The user left the application. */
    public void onAdLeftApplication() {
        if (listener != null) {
            InterstitialAd.handler.post(new LeftApplicationEventTask((InterstitialAd.AdEventListener) listener));
        }
    }
}
