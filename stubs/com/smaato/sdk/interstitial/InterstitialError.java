// Stand-in for the Smaato SDK (SDK not served): InterstitialError.
package com.smaato.sdk.interstitial;

public enum InterstitialError {
    INTERNAL_ERROR
}
