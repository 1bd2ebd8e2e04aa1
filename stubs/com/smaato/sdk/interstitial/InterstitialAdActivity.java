// Stand-in for the Smaato SDK's InterstitialAdActivity (SDK not served): the screen an interstitial is shown on.
package com.smaato.sdk.interstitial;

import android.app.Activity;

import interstitial.InterstitialActivityItem;

public class InterstitialAdActivity extends Activity {
    public InterstitialActivityItem item;

    public static void setItem(InterstitialAdActivity activity, InterstitialActivityItem item) {
        activity.item = item;
    }

    /** The close control: the screen ends. */
    public static void close(InterstitialAdActivity activity) {
        activity.finish();
    }
}
