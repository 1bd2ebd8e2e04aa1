// Stand-in for the Smaato SDK's VastElementView (SDK not served): a frame that holds its presenter.
package com.smaato.sdk.video.vast.widget.element;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class VastElementView extends FrameLayout {
    public VastElementPresenter presenter;

    public VastElementView(Context context) {
        super(context);
    }

    public static void setPresenter(VastElementView view, VastElementPresenter presenter) {
        view.presenter = presenter;
    }

    /** A click on the element goes to its presenter. */
    public static void notifyClicked(String url, VastElementPresenter presenter) {
        presenter.onClicked(url);
    }

    /** A touch goes to the gesture detector, which says whether it was used. */
    public static boolean handleTouch(GestureDetector detector, View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    /** The element was loaded: it shows. */
    public static void show(VastElementView view) {
        view.setVisibility(View.VISIBLE);
    }
}
