// Stand-in for the Smaato SDK (SDK not served), under the name the app's hubs use: a loaded rewarded interstitial: shows once while its ad is valid.
package rewardedads;

import android.content.Context;

import com.smaato.sdk.core.log.Logger;

import java.util.Map;
import java.util.function.Supplier;

public class RewardedAdSession {
    public AdObject adObject;
    public Supplier<String> keySupplier;
    public Map<AdObject, String> storage;
    public Context context;
    public Object options;
    public Logger logger;
    public Listener listener;

    public interface AdObject {
        boolean isValid();
    }

    public interface Listener {
        void onAdClicked(RewardedAdSession session);
    }
}
