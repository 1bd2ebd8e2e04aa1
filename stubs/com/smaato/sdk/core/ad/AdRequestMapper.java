// Stand-in for the Smaato SDK's AdRequestMapper (SDK not served): maps an ad dimension for a request.
package com.smaato.sdk.core.ad;

public final class AdRequestMapper {
    public static Object a(AdRequestMapper mapper, AdDimension adDimension) {
        return adDimension;
    }
}
