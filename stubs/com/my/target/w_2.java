// Stand-in for the myTarget SDK (not served): its obfuscated class w_2, here only the section listener that the app's callback hubs implement.
package com.my.target;

public class w_2 {
    public interface Listener {
        void onResult(AdSection section, String source);
    }
}
