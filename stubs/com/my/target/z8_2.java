// Stand-in for the myTarget SDK (not served): its obfuscated class z8_2.
package com.my.target;

import android.content.Context;

public class z8_2 {
    public static void a(z8_2 owner, Context context) {
    }

    public static void b(z8_2 owner, String value) {
    }
}
