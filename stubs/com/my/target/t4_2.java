// Stand-in for the myTarget SDK (not served): its obfuscated class t4_2 and its listener b_2.
package com.my.target;

public class t4_2 {
    public void c() {
    }

    public interface b_2 {
        void c();
    }
}
