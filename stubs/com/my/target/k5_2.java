// Stand-in for the myTarget SDK (not served): its obfuscated class k5_2.
package com.my.target;

import android.content.Context;

public class k5_2 {
    public static void a(k5_2 owner, Context context) {
    }
}
