// Stand-in for the myTarget SDK (not served): its obfuscated class o0_2.
package com.my.target;

public class o0_2 {
    public void b(boolean enabled) {
    }
}
