// Stand-in for the rating library's dialog screen (com.dotacamp.ratelib, not served): an empty screen the app starts and finishes.
package com.dotacamp.ratelib;

import android.app.Activity;

public class RateDialogActivity extends Activity {
    /** The library's own step before the screen closes; the stand-in has none. */
    public void f() {
    }
}
