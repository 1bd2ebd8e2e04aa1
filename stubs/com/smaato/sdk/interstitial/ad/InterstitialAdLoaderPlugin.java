// Stand-in for the Smaato SDK (SDK not served): InterstitialAdLoaderPlugin: the interstitial formats it serves.
package com.smaato.sdk.interstitial.ad;

import com.smaato.sdk.core.ad.AdFormat;

import java.util.EnumSet;
import java.util.Set;

public class InterstitialAdLoaderPlugin {
    public final Set<AdFormat> formats = EnumSet.noneOf(AdFormat.class);

    public static boolean supportsFormat(InterstitialAdLoaderPlugin plugin, AdFormat adFormat) {
        return plugin.formats.contains(adFormat);
    }
}
