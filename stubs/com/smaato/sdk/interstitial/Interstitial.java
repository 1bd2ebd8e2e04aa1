// Stand-in for the Smaato SDK (SDK not served): Interstitial's two listener hooks, which the stand-in has no ad to run for.
package com.smaato.sdk.interstitial;

public final class Interstitial {
    public static void a(EventListener listener, String publisherId, String adSpaceId) {
    }

    public static void b(EventListener listener, String publisherId, String adSpaceId) {
    }
}
