// Stand-in for the Smaato SDK's RichMediaWebView (SDK not served): only its Callback is used here.
package com.smaato.sdk.richmedia.widget;

public class RichMediaWebView {
    public interface Callback {
        void onRenderProcessGone();

        void onAdViolation(String violationType, String message);
    }
}
