// Stand-in for the myTarget SDK (not served): the ad section that NativeAppwallAd receives.
package com.my.target;

public class AppwallAdSection extends AdSection {
}
