// Stand-in for the myTracker SDK (not served): its obfuscated class r0_2.
package com.my.tracker.obfuscated;

public class r0_2 {
    public static void a(r0_2 owner) {
    }
}
