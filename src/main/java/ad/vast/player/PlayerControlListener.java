/*
 * Click listener for player buttons. Mode 0 closes the player, and any other mode calls the static
 * VastVideoView.dismiss on it.
 */
package ad.vast.player;

import android.view.View;

public final class PlayerControlListener implements View.OnClickListener {

    public final int mode;
    public final VastVideoView player;

    public PlayerControlListener(VastVideoView vastVideoView, int mode) {
        this.mode = mode;
        this.player = vastVideoView;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                this.player.close();
                return;
            default:
                VastVideoView.dismiss(this.player);
        }
    }

}
