package app.ads.interstitial;

import task.Task2;

public final class LeftApplicationEventTask extends Task2 {
    public final InterstitialAd.AdEventListener listener;

    public LeftApplicationEventTask(InterstitialAd.AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
        // With no listener attached the event is dropped, and this task has no other effect.
        InterstitialAd.Listener adListener = this.listener.interstitialAd.listener;
        if (adListener != null) {
            adListener.onAdLeftApplication(this.listener.interstitialAd);
        }
    }
}
