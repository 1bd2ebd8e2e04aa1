// Stand-in for the myTracker SDK (not served): its obfuscated class q_2.
package com.my.tracker.obfuscated;

public class q_2 {
    public static void b(q_2 owner) {
    }

    public static void d(q_2 owner) {
    }
}
