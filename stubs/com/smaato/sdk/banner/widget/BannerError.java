// Stand-in for the Smaato SDK's BannerError (SDK not served).
package com.smaato.sdk.banner.widget;

public enum BannerError {
    NO_AD_AVAILABLE, NETWORK_ERROR, AD_UNLOADED
}
