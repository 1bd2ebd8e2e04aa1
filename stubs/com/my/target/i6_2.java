// Stand-in for the myTarget SDK (not served): its obfuscated class i6_2 and its nested listener b_2.a_2.
package com.my.target;

public class i6_2 {
    public static void g(i6_2 owner) {
    }

    public static class b_2 {
        public interface a_2 {
            void a();
        }
    }
}
