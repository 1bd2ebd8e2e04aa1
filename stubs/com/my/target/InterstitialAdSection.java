// Stand-in for the myTarget SDK (not served): the ad section that BaseInterstitialAd receives.
package com.my.target;

public class InterstitialAdSection extends AdSection {
}
