// Stand-in for the Smaato SDK's InterstitialAdActivity$a (SDK not served): the int the fragments read.
package com.smaato.sdk.interstitial;

public final class InterstitialAdActivity$a {
    public static int b;
}
