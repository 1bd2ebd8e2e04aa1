/*
 * Handles the confirm button of the parameters screen. It blocks confirmation with a toast when
 * trimming is on but the trimmed duration is not positive. Otherwise it builds the output file
 * name, stores source and target in savedState, and returns the whole state as the activity's OK
 * result before finishing.
 */
package app.ui3;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welnedor.android.converto.components.activity.ParametersActivity;

import app.billing2.Source;
import app.billing2.Target;
import app.core.AppInfo;
import utils.BundleUtils;

import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ParametersActivity activity;
    public final Target target;
    public final TextView nameField;
    public final Source source;

    public ConfirmClickListener(ParametersActivity parametersActivity, Target target, TextView textView, Source source) {
        this.activity = parametersActivity;
        this.target = target;
        this.nameField = textView;
        this.source = source;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Bundle.getFloat returns 0 when target_duration was never stored, so enabling trim
        // without moving the slider is rejected too.
        if (activity.savedState.getBoolean("target_trim") && activity.savedState.getFloat("target_duration") <= 0.0f) {
            AppInfo.showToast(activity, R.string.converto_trim_too_short);
            return;
        }
        // Example: text song with format extension mp3 gives song.mp3; the extension is appended
        // even if the text already ends with one.
        target.name = nameField.getText() + "." + target.format.extension;
        BundleUtils.put(activity.savedState, "source", source);
        BundleUtils.put(activity.savedState, "target", target);
        Intent intent = new Intent();
        // Source and target are put before copying, so the result Intent carries them along with
        // every other saved setting.
        intent.putExtras(activity.savedState);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
