// Stand-in for the myTarget SDK (not served): BaseInterstitialAd.
package com.my.target.ads;

import com.my.target.t2;

public abstract class BaseInterstitialAd {
    public void handleResult(t2 section, String source) {
    }
}
