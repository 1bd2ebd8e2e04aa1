// Stand-in for the myTarget SDK (not served): InstreamResearch.
package com.my.target;

public class InstreamResearch {
    public static void a(InstreamResearch research, InstreamResearchSection section, String source) {
    }
}
