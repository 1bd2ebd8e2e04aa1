// Stand-in for the myTarget SDK (not served): the loader of native-ad sections, here only its listener that the app's callback hubs implement.
package com.my.target;

public class NativeAdSectionLoader {
    public interface Listener {
        void onResult(AdSection section, String source);
    }
}
