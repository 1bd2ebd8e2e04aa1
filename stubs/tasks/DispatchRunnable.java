// Stand-in for a Smaato SDK internal (SDK not served): a posted task; kind 7 lets a rewarded loader deliver its presenter.
package tasks;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.rewarded.EventListener;

import rewarded.RewardedTarget;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public DispatchRunnable(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((RewardedTarget) target).deliver((EventListener) first, (AdPresenter) second);
        }
    }
}
