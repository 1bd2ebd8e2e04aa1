// Stand-in for the myTarget SDK (not served): the loader of standard-ad sections (MyTargetView), here only its listener that the app's callback hubs implement.
package com.my.target;

public class StandardAdSectionLoader {
    public interface Listener {
        void onResult(AdSection section, String source);
    }
}
