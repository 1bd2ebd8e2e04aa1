// Stand-in for the Yahoo Ads SDK's data privacy check (SDK not served): user data is withheld where location consent is
// required.
package com.yahoo.ads;

public final class DataPrivacy {
    public static boolean isLocationConsentRequired() {
        return Configuration.getBoolean("com.yahoo.ads.core", "locationRequiresConsent", false);
    }
}
