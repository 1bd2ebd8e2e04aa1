// Stand-in for the myTarget SDK (not served): its obfuscated class x5_2 and the click handler of the view it listens to.
package com.my.target;

import android.view.View;

public class x5_2 {
    public static void handleClick(x5_2 owner, View view) {
    }
}
