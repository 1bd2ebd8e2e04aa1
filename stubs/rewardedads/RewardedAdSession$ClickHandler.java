// Stand-in for the Smaato SDK (SDK not served), under the name the app's hubs use: the rewarded session's click handler, as a literal top-level name.
package rewardedads;

public final class RewardedAdSession$ClickHandler {
    public final RewardedAdSession this$0;

    public RewardedAdSession$ClickHandler(RewardedAdSession session) {
        this.this$0 = session;
    }
}
