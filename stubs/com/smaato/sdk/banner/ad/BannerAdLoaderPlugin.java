// Stand-in for the Smaato SDK (SDK not served): BannerAdLoaderPlugin: the banner formats it serves.
package com.smaato.sdk.banner.ad;

import com.smaato.sdk.core.ad.AdFormat;

import java.util.EnumSet;
import java.util.Set;

public class BannerAdLoaderPlugin {
    public final Set<AdFormat> formats = EnumSet.noneOf(AdFormat.class);

    public static boolean supportsFormat(BannerAdLoaderPlugin plugin, AdFormat adFormat) {
        return plugin.formats.contains(adFormat);
    }
}
