// Stand-in for the myTarget SDK (not served): its obfuscated class u4_2.
package com.my.target;

import android.content.Context;

public class u4_2 {
    public static void a(u4_2 owner, Context context) {
    }

    public void s() {
    }
}
