// Stand-in for a Smaato SDK internal (SDK not served): the rewarded ad loader that hands loaded ads to their listener.
package rewarded;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.rewarded.EventListener;

public class RewardedTarget {
    public void deliver(EventListener eventListener, AdPresenter presenter) {
        eventListener.onAdLoaded(presenter);
    }
}
