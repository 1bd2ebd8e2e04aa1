// Stand-in for the myTracker SDK (not served): its obfuscated class a_2.
package com.my.tracker.obfuscated;

public class a_2 {
    public static void d(a_2 owner) {
    }
}
