// Stand-in for the Smaato SDK (SDK not served), under the name the app's hubs use: the rewarded session's click handler.
package rewardedads;

public final class RewardedAdSessionClickHandler {
    public final RewardedAdSession session;

    public RewardedAdSessionClickHandler(RewardedAdSession session) {
        this.session = session;
    }
}
