// Stand-in for the myTarget SDK (not served): BaseInterstitialAd.
package com.my.target.ads;

import com.my.target.InterstitialAdSection;

public abstract class BaseInterstitialAd {
    public void handleResult(InterstitialAdSection section, String source) {
    }
}
