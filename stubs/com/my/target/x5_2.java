// Stand-in for the myTarget SDK (not served): its obfuscated class x5_2 and the click hook it hands a view.
package com.my.target;

import android.view.View;

public class x5_2 {
    public static void a(x5_2 owner, View view) {
    }
}
