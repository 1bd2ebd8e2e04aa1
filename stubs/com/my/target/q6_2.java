// Stand-in for the myTarget SDK (not served): its obfuscated class q6_2, here only the listener d_2 that the app's callback hubs implement.
package com.my.target;

public class q6_2 {
    public interface d_2 {
        void d();
    }
}
