// Stand-in for the myTarget SDK (not served): its obfuscated class x8_2.
package com.my.target;

import android.content.Context;

public class x8_2 {
    public static void c(x8_2 owner, String url, Context context) {
    }
}
