// Stand-in for the Smaato SDK's expand dialog holder (SDK not served): the dialog an expanded ad is shown in; a back press closes it.
package com.smaato.sdk.richmedia.widget;

import android.app.Dialog;

public class ExpandDialogHolder {
    public Dialog dialog;

    public void close(Listener listener, ClosableView closableView) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        listener.onClosed(closableView);
    }

    public interface Listener {
        void onClosed(ClosableView closableView);
    }
}
