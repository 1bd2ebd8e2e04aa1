// Stand-in for the myTarget SDK (not served): its obfuscated class o4_2.
package com.my.target;

public class o4_2 {
    public void k() {
    }
}
