// Stand-in for the myTarget SDK (not served): MyTargetView.
package com.my.target.ads;

import com.my.target.l3_2;
import com.my.target.StandardAdSection;

public class MyTargetView {
    public static void handleResult(MyTargetView view, l3_2.a_2 config, StandardAdSection section, String source) {
    }
}
