// Stand-in for the myTarget SDK (not served): its obfuscated class v8_2.
package com.my.target;

public class v8_2 {
    public void b() {
    }
}
