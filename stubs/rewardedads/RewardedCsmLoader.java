// Stand-in for the Smaato SDK (SDK not served), under the name the app's hubs use: the rewarded CSM loader and the environment it builds ads with.
package rewardedads;

import com.smaato.sdk.core.log.Logger;

public class RewardedCsmLoader {
    public Environment environment;

    public static class Environment {
        public RewardedAdFactory factory;
        public Logger logger;
    }
}
