// Stand-in for the myTarget SDK (not served): its obfuscated class t8, here only the listener a_2 that the app's callback hubs implement.
package com.my.target;

public class t8 {
    public interface a_2 {
        void a();
    }
}
