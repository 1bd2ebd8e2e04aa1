// Stand-in for a Smaato SDK video internal (SDK not served): starts the player once its view is visible.
package app.vast.player;

import com.smaato.sdk.core.tracker.VisibilityTrackerListener;
import com.smaato.sdk.video.vast.player.b_2;

public final class PlayerVisibilityListener implements VisibilityTrackerListener {
    public final b_2 player;

    public PlayerVisibilityListener(b_2 player) {
        this.player = player;
    }

    @Override
    public void onVisibilityHappen() {
        player.a.start();
    }
}
