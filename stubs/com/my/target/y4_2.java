// Stand-in for the myTarget SDK (not served): its obfuscated class y4_2 and its nested e_2.
package com.my.target;

public class y4_2 {
    public static class e_2 {
        public static void a(e_2 owner, String value) {
        }
    }
}
