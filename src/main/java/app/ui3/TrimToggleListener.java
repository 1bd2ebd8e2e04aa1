/*
 * Handles the trim switch: saves its state under target_trim and shows the range slider only while
 * trimming is on.
 */
package app.ui3;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.slider.RangeSlider;
import com.welnedor.android.converto.components.activity.ParametersActivity;

import utils.BundleUtils;

public final class TrimToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ParametersActivity activity;
    public final RangeSlider rangeSlider;

    public TrimToggleListener(ParametersActivity parametersActivity, RangeSlider rangeSlider) {
        this.activity = parametersActivity;
        this.rangeSlider = rangeSlider;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BundleUtils.put(activity.savedState, "target_trim", isChecked);
        // GONE, not INVISIBLE, so the hidden slider takes no layout space; target_start and
        // target_duration in savedState are left as they were.
        rangeSlider.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
