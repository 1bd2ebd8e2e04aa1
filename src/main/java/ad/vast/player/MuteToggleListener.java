/*
 * Switches the player's media volume when the sound toggle changes.
 */
package ad.vast.player;

import android.widget.CompoundButton;

public final class MuteToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final VastVideoView player;

    public MuteToggleListener(VastVideoView vastVideoView) {
        this.player = vastVideoView;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked sets full volume and unchecked sets silence, so the checked state means sound
        // on.
        this.player.mediaPlayer.setVolume(isChecked ? 1f : 0f);
    }

}
