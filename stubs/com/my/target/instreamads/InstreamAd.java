// Stand-in for the myTarget SDK (not served): InstreamAd.
package com.my.target.instreamads;

import com.my.target.r2_2;

public final class InstreamAd {
    public static void a(InstreamAd ad, r2_2 section, String source) {
    }
}
