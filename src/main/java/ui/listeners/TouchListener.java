/*
 * Touch listener that forwards each event, with its gesture detector, to one of two static
 * handlers chosen by mode, and returns that handler's consumed flag.
 */
package ui.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class TouchListener implements View.OnTouchListener {

    public final int mode;
    public final GestureDetector detector;

    public TouchListener(GestureDetector detector, int mode) {
        this.mode = mode;
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean result = false;
        // Mode 0 routes to the rich-media web view handler; every other value, not just 1, goes to
        // the VAST element handler.
        switch (mode) {
            case 0:
                result = RichMediaWebView.handleTouch(detector, view, event);
                break;
            default:
                result = VastElementView.handleTouch(detector, view, event);
                break;
        }
        return result;
    }

}
