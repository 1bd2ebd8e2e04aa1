// Stand-in for the myTarget SDK (not served): the loader of native-ad sections, here only its listener that the app's callback hubs implement.
package com.my.target;

public class NativeAdSectionLoader {
    public interface Listener {
        void a(AdSection section, String source);
    }
}
