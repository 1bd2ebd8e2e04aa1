// Stand-in for the myTracker SDK (not served): its obfuscated class i0_2.
package com.my.tracker.obfuscated;

import java.util.List;

public class i0_2 {
    public static void a(i0_2 owner, List values) {
    }
}
