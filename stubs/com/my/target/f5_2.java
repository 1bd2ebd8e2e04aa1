// Stand-in for the myTarget SDK (not served): its obfuscated class f5_2.
package com.my.target;

public class f5_2 {
    public static void a(f5_2 owner) {
    }
}
