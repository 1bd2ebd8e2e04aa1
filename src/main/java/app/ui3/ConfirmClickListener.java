package app.ui3;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welnedor.android.converto.components.activity.ParametersActivity;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import app.billing2.Source;
import app.billing2.Target;
import app.core.AppInfo;
import utils.BundleUtils;

import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;

/**
 * Confirms the parameters screen. It checks the trim, names the target, and returns savedState
 * with source and target to the caller as RESULT_OK.
 */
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
        ParametersActivity parametersActivity = this.activity;
        Target target = this.target;
        TextView textView = this.nameField;
        Source source = this.source;
        int i = ParametersActivity.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(parametersActivity, "this$0");
        // With trimming on, a duration of zero or less (end not after start) is refused with a
        // toast, and the screen stays open.
        if (parametersActivity.savedState.getBoolean("target_trim") && parametersActivity.savedState.getFloat("target_duration") <= 0.0f) {
            AppInfo.showToast(parametersActivity, R.string.converto_trim_too_short);
            return;
        }
        // The name is the typed text plus a dot and the format extension: "song" with extension
        // "mp3" gives "song.mp3".
        target.name = ((Object) textView.getText()) + "." + target.format.extension;
        BundleUtils.put(parametersActivity.savedState, "source", source);
        BundleUtils.put(parametersActivity.savedState, "target", target);
        Intent intent = new Intent();
        // The whole of savedState is returned, including the trim and advanced entries, not only
        // source and target.
        intent.putExtras(parametersActivity.savedState);
        Unit unit = Unit.INSTANCE;
        parametersActivity.setResult(-1, intent);
        parametersActivity.finish();
    }
}
