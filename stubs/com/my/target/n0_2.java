// Stand-in for the myTarget SDK (not served): its obfuscated class n0_2.
package com.my.target;

public class n0_2 {
    public static void b(n0_2 owner, boolean enabled) {
    }

    public static void e(n0_2 owner, boolean enabled) {
    }
}
