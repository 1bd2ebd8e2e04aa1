// Stand-in for the myTarget SDK (not served): its obfuscated class w_2, here only the listener c_2 that the app's callback hubs implement.
package com.my.target;

public class w_2 {
    public interface c_2 {
        void a(q2_2 section, String source);
    }
}
