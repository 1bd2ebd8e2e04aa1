// Stand-in for the myTarget SDK (not served): its obfuscated class t0_2.
package com.my.target;

public class t0_2 {
    public static void a(t0_2 owner, u2 params, InstreamAdSection section, String source) {
    }
}
