// Stand-in for the myTarget SDK (not served): its obfuscated class l_2, here only the listener b_2 that the app's callback hubs implement.
package com.my.target;

public class l_2 {
    public interface b_2 {
        void a(q2_2 section, String source);
    }
}
