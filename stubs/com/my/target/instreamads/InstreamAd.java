// Stand-in for the myTarget SDK (not served): InstreamAd.
package com.my.target.instreamads;

import com.my.target.InstreamAdSection;

public final class InstreamAd {
    public static void handleResult(InstreamAd ad, InstreamAdSection section, String source) {
    }
}
