// Stand-in for the myTarget SDK (not served): its obfuscated class l3_2 and its nested a_2.
package com.my.target;

import android.content.Context;

public class l3_2 {
    public static void a(l3_2 owner, Context context) {
    }

    public static class a_2 {
    }
}
