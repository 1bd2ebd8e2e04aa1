package app.ui3;

import android.os.Bundle;

import com.google.android.material.slider.RangeSlider;
import com.welnedor.android.converto.components.activity.ParametersActivity;

import kotlin.jvm.internal.Intrinsics;
import player.PreviewPlayer;
import utils.BundleUtils;

/**
 * Trim range listener. It seeks the preview and updates savedState only when the flag z is true.
 */
public final class SliderChangeListener implements RangeSlider.OnChangeListener {
    public final ParametersActivity activity;

    public SliderChangeListener(ParametersActivity parametersActivity) {
        this.activity = parametersActivity;
    }

    @Override // com.google.android.material.slider.RangeSlider.OnChangeListener
    public final void onValueChange(RangeSlider obj, float f, boolean z) {
        RangeSlider rangeSlider = (RangeSlider) obj;
        ParametersActivity parametersActivity = this.activity;
        int i = ParametersActivity.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(parametersActivity, "this$0");
        Intrinsics.checkNotNullParameter(rangeSlider, "s");
        if (z) {
            PreviewPlayer player = parametersActivity.player;
            if (player != null) {
                // The thumb value is multiplied by 1000 for seekTo: 12.5 becomes 12500. The player
                // may be null, and then only savedState is updated.
                player.seekTo((long) (f * 1000));
            }
            // target_start is the first thumb. target_duration is the second thumb minus the
            // first: 10 and 25 give 15.
            BundleUtils.put(parametersActivity.savedState, "target_start", rangeSlider.getValues().get(0));
            Bundle bundle = parametersActivity.savedState;
            float floatValue = rangeSlider.getValues().get(1).floatValue();
            Float f2 = rangeSlider.getValues().get(0);
            Intrinsics.checkNotNullExpressionValue(f2, "s.values[0]");
            BundleUtils.put(bundle, "target_duration", floatValue - f2.floatValue());
        }
    }
}
