// Stand-in for the Smaato SDK's RichMediaWebView (SDK not served): the web view a rich media ad runs in, and its Callback.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class RichMediaWebView extends WebView {
    public RichMediaWebView(Context context) {
        super(context);
    }

    /** A touch goes to the gesture detector, which says whether it was used. */
    public static boolean handleTouch(GestureDetector detector, View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public interface Callback {
        void onWebViewLoaded();

        void onUrlClicked(String url);

        void onRenderProcessGone();

        void onAdViolation(String violationType, String message);

        void onError();
    }
}
