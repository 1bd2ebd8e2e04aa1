// Stand-in for the Smaato SDK's MRAID PlacementType (SDK not served).
package com.smaato.sdk.richmedia.mraid.dataprovider;

public enum PlacementType {
    INLINE, INTERSTITIAL
}
