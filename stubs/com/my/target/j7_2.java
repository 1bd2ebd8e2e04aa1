// Stand-in for the myTarget SDK (not served): its obfuscated class j7_2 and the click hook it hands a view.
package com.my.target;

import android.view.View;

public class j7_2 {
    public static void a(j7_2 owner, View view) {
    }
}
