/*
 * When the exit dialog on the main screen is cancelled, shows the conv_exit ad if ads are enabled;
 * with ads disabled, cancelling does nothing here.
 */
package app.ui3;

import android.content.DialogInterface;

import com.welnedor.android.converto.components.activity.MainActivity;

import ads.AdLoader;
import config.AdConfig;

public final class ExitOnCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        if (AdConfig.isEnabled()) {
            AdLoader.show("conv_exit", activity, null, false);
        }
    }

    public ExitOnCancelListener(MainActivity activity) {
        this.activity = activity;
    }
}
