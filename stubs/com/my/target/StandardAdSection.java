// Stand-in for the myTarget SDK (not served): the ad section that the standard banner view MyTargetView receives.
package com.my.target;

public class StandardAdSection extends AdSection {
}
