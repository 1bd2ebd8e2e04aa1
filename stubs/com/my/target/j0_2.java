// Stand-in for the myTarget SDK (not served): its obfuscated class j0_2.
package com.my.target;

public class j0_2 {
    public static void j(j0_2 owner) {
    }
}
