/*
 * Reports a click on the companion as onClicked to the owning controller's interstitial adapter
 * listener.
 */
package ad.vast.player;

import android.view.View;

import app.ads.interstitial.InterstitialAd;
import app.ads.interstitial.InterstitialAdapter;
import com.yahoo.ads.interstitialvastadapter.InterstitialVASTAdapter;

public final class CompanionClickListener implements View.OnClickListener {
    /**
     * The adapter and its listener are read on each click, not at construction.
     */
    public final VastAdController owner;

    public CompanionClickListener(VastAdController vastAdController) {
        this.owner = vastAdController;
    }

    @Override
    public final void onClick(View view) {
        // The adapter must be an InterstitialVASTAdapter. When its listener is null, the click is dropped.
        InterstitialAdapter.Listener adapterListener = ((InterstitialVASTAdapter) this.owner.adapter).listener;
        if (adapterListener != null) {
            ((InterstitialAd.AdapterListener) adapterListener).onClicked();
        }
    }

}
