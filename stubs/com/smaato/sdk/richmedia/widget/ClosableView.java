// Stand-in for the Smaato SDK's ClosableView (SDK not served): a frame with a close button.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public class ClosableView extends FrameLayout {
    private final ImageButton closeButton;

    public ClosableView(Context context) {
        super(context);
        closeButton = new ImageButton(context);
        addView(closeButton);
    }

    public View getCloseButton() {
        return closeButton;
    }

    public interface OnCloseClickListener {
        void onCloseClick();
    }
}
