// Stand-in for the Smaato SDK (SDK not served), under the name the app's hubs use: the interstitial presenters by ad id.
package presenters;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PresenterRegistry {
    public final Map<UUID, InterstitialAdPresenter> presenters = new ConcurrentHashMap<>();
}
