// Stand-in for the myTracker SDK (not served): its obfuscated class k0_2.
package com.my.tracker.obfuscated;

public class k0_2 {
}
