// Stand-in for the Smaato SDK (SDK not served): ViewVisibilityObserver's check hook, which has no view to measure in the stand-in.
package com.smaato.sdk.nativead.view;

public class ViewVisibilityObserver {
    public static void b(ViewVisibilityObserver observer) {
    }
}
