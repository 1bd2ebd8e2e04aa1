// Stand-in for the Smaato SDK (SDK not served), under the name the app's hubs use: the rewarded ad factory.
package rewardedads;

public class RewardedAdFactory {
}
