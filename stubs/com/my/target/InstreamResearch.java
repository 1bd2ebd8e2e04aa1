// Stand-in for the myTarget SDK (not served): InstreamResearch.
package com.my.target;

public class InstreamResearch {
    public static void handleResult(InstreamResearch research, InstreamResearchSection section, String source) {
    }
}
