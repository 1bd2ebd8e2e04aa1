// Stand-in for the Smaato SDK's ResizeManager (SDK not served): the closable frame of a resized ad and its listener.
package com.smaato.sdk.richmedia.widget;

import android.view.View;

public final class ResizeManager {
    public final ClosableView closableView;
    public Listener listener;

    public ResizeManager(ClosableView closableView) {
        this.closableView = closableView;
    }

    public interface Listener {
        void onCloseClicked(View closeButton);
    }
}
