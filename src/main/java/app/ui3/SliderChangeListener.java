/*
 * Slider values are treated as start and end of the trim range: start is stored as is, and the
 * difference between the two is stored as duration. The changed value is scaled by 1000 for the
 * preview player's seekTo.
 */
package app.ui3;

import android.os.Bundle;

import com.google.android.material.slider.RangeSlider;
import com.welnedor.android.converto.components.activity.ParametersActivity;

import player.PreviewPlayer;
import utils.BundleUtils;

/**
 * Trim range listener. It seeks the preview and updates savedState only when the change comes
 * from the user.
 */
public final class SliderChangeListener implements RangeSlider.OnChangeListener {
    public final ParametersActivity activity;

    public SliderChangeListener(ParametersActivity parametersActivity) {
        this.activity = parametersActivity;
    }

    @Override // com.google.android.material.slider.RangeSlider.OnChangeListener
    public final void onValueChange(RangeSlider rangeSlider, float value, boolean fromUser) {
        if (fromUser) {
            PreviewPlayer player = activity.player;
            if (player != null) {
                // Seeks to whichever thumb value changed. Example: 12.5 becomes 12500. A null
                // player skips seeking, but savedState is still updated.
                player.seekTo((long) (value * 1000));
            }
            BundleUtils.put(activity.savedState, "target_start", rangeSlider.getValues().get(0));
            Bundle bundle = activity.savedState;
            float end = rangeSlider.getValues().get(1).floatValue();
            Float start = rangeSlider.getValues().get(0);
            // Example: values 4.0 and 10.5 store target_start 4.0 and target_duration 6.5;
            // ConfirmClickListener rejects a duration of zero or less when trimming is on.
            BundleUtils.put(bundle, "target_duration", end - start.floatValue());
        }
    }
}
