/*
 * Maps the volume toggle's checked state onto the owner's video player, at full volume or muted.
 */
package ads.component;

import android.widget.CompoundButton;

public final class VolumeToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final VideoPlayerContainer owner;

    public VolumeToggleListener(VideoPlayerContainer owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        VideoPlayerContainer container = this.owner;
        // With no player yet the change is dropped, and the toggle is not reverted.
        if (container.videoPlayer != null) {
            container.videoPlayer.setVolume(isChecked ? 1.0f : 0.0f);
        }
    }
}
