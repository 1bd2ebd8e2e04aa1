// Stand-in for the myTarget SDK (not served): its obfuscated ad loader b_2 and the hooks the hubs call on it.
package com.my.target;

import android.content.Context;

public class b_2 {
    public static void a(b_2 loader, q2_2 section, String source) {
    }

    public static void b(b_2 loader, l3_2 config, Context context) {
    }
}
