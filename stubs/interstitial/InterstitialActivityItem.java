// Stand-in for a Smaato SDK internal (SDK not served): the presenter an interstitial screen shows.
package interstitial;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;

public final class InterstitialActivityItem {
    public final InterstitialAdPresenter presenter;

    public InterstitialActivityItem(InterstitialAdPresenter presenter) {
        this.presenter = presenter;
    }
}
