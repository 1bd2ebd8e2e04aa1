// Stand-in for the Smaato SDK (SDK not served): RewardedCsmAdImpl's inner presenter listener, as a literal top-level name.
package com.smaato.sdk.rewarded.csm;

public final class RewardedCsmAdImpl$a {
    public final RewardedCsmAdImpl this$0;

    public RewardedCsmAdImpl$a(RewardedCsmAdImpl ad) {
        this.this$0 = ad;
    }
}
