// Stand-in for the myTarget SDK (not served): its obfuscated class j7_2 and the click handler of the view it listens to.
package com.my.target;

import android.view.View;

public class j7_2 {
    public static void handleClick(j7_2 owner, View view) {
    }
}
