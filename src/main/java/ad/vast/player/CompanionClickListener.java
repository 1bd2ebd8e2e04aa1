package ad.vast.player;

import android.view.View;

import app.ads.interstitial.InterstitialAd;
import app.ads.interstitial.InterstitialAdapter;
import com.yahoo.ads.interstitialvastadapter.a_2;

/**
 * Reports a companion click as onClicked on the adapter listener.
 */
public final class CompanionClickListener implements View.OnClickListener {
    public final VastAdController owner;

    public CompanionClickListener(VastAdController vastAdController) {
        this.owner = vastAdController;
    }

    @Override
    public final void onClick(View view) {
        // The adapter must be an a_2. When its listener is null, the click is dropped.
        InterstitialAdapter.Listener adapterListener = ((a_2) this.owner.adapter).c;
        if (adapterListener != null) {
            ((InterstitialAd.AdapterListener) adapterListener).onClicked();
        }
    }

}
