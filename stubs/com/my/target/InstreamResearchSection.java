// Stand-in for the myTarget SDK (not served): the ad section that InstreamResearch receives.
package com.my.target;

public class InstreamResearchSection extends AdSection {
}
