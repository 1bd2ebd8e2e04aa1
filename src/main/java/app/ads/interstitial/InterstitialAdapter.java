/*
 * Contract an ad adapter must meet to serve interstitials: load, show in a Context, take a
 * listener and release.
 */
package app.ads.interstitial;

import android.content.Context;

import ads.component.AdAdapter;

public interface InterstitialAdapter extends AdAdapter {
    void load();

    void setListener(AdapterLoadListener adapterLoadListener);

    void release();

    void show(Context context);

    /**
     * Neither nested interface declares methods; because Listener extends AdapterLoadListener, a
     * Listener can be passed to setListener.
     */
    interface AdapterLoadListener {}

    interface Listener extends AdapterLoadListener {}
}
