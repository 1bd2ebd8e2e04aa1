// Stand-in for the myTarget SDK (not served): NativeAppwallAd.
package com.my.target.nativeads;

import com.my.target.AppwallAdSection;

public final class NativeAppwallAd {
    public static void handleResult(NativeAppwallAd ad, AppwallAdSection section, String source) {
    }
}
