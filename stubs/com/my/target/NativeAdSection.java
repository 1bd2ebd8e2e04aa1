// Stand-in for the myTarget SDK (not served): the ad section that NativeAd, NativeBannerAd and their loaders receive.
package com.my.target;

public class NativeAdSection extends AdSection {
}
