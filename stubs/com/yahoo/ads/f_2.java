// Stand-in for the Yahoo Ads SDK's data privacy check (SDK not served): user data is withheld where location consent is
// required.
package com.yahoo.ads;

public final class f_2 {
    public static boolean a() {
        return Configuration.getBoolean("com.yahoo.ads.core", "locationRequiresConsent", false);
    }
}
