// Stand-in for the myTracker SDK (not served): its obfuscated class p0_2.
package com.my.tracker.obfuscated;

import java.util.List;

public class p0_2 {
    public void b(List values) {
    }
}
