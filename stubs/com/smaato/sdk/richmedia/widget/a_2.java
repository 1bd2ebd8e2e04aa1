// Stand-in for the Smaato SDK's obfuscated expand dialog holder a_2 (SDK not served): the dialog an expanded ad is shown in; a back press closes it.
package com.smaato.sdk.richmedia.widget;

import android.app.Dialog;

public class a_2 {
    public Dialog a;

    public void a(a_3 state, ClosableView closableView) {
        if (a != null) {
            a.dismiss();
            a = null;
        }
        state.onClosed(closableView);
    }

    public interface a_3 {
        void onClosed(ClosableView closableView);
    }
}
