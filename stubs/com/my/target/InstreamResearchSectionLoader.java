// Stand-in for the myTarget SDK (not served): the loader of instream-research sections, here only its listener that the app's callback hubs implement.
package com.my.target;

public class InstreamResearchSectionLoader {
    public interface Listener {
        void onResult(AdSection section, String source);
    }
}
