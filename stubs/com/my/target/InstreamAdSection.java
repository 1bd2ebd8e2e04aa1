// Stand-in for the myTarget SDK (not served): the ad section that InstreamAd receives.
package com.my.target;

public class InstreamAdSection extends AdSection {
}
