// Stand-in for the Smaato SDK's VastElementView (SDK not served): a frame that holds its presenter.
package com.smaato.sdk.video.vast.widget.element;

import android.content.Context;
import android.widget.FrameLayout;

public class VastElementView extends FrameLayout {
    public VastElementPresenter presenter;

    public VastElementView(Context context) {
        super(context);
    }

    public static void e(VastElementView view, VastElementPresenter presenter) {
        view.presenter = presenter;
    }
}
