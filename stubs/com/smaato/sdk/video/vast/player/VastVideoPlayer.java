// Stand-in for the Smaato SDK's VastVideoPlayer (SDK not served): only its EventListener is used here.
package com.smaato.sdk.video.vast.player;

public final class VastVideoPlayer {
    public interface EventListener {
        void onVideoImpression();

        void onComplete();

        void onSkipped();

        void onResumed();

        void onCompanionShown();

        void onAdClick();

        void onPaused();

        default void onAdError() {
        }

        default void onUnmute() {
        }

        default void onClose() {
        }
    }
}
