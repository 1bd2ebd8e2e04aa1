// Stand-in for the myTarget SDK (not served): its obfuscated class l0_2.
package com.my.target;

import android.widget.ProgressBar;

public class l0_2 {
    public static void b(l0_2 owner, ProgressBar progressBar) {
    }
}
