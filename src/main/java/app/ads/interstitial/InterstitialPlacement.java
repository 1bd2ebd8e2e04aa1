/*
 * Builds the placement settings for interstitial ads. The constructor turns a caller's request
 * config into one tagged with the interstitial type and the placement id. The overrides read the
 * cache lifetime and the request timeout from configuration, each with a built-in default.
 */
package app.ads.interstitial;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.component.AdRequestConfig;
import ads.component.CreativeFilter;
import ads.component.YASLogger;

import si.PlacementConfig;

public final class InterstitialPlacement extends PlacementConfig {
    public static final YASLogger LOG = new YASLogger(InterstitialPlacement.class.getSimpleName());

    public InterstitialPlacement(String placementId, AdRequestConfig adRequestConfig) {
        super(InterstitialAd.class, buildConfig(placementId, adRequestConfig));
    }

    /**
     * Takes the caller's maps through MapCopier.copy and adds the metadata keys "type" =
     * "interstitial" and "id" = placementId, overwriting any such keys already present.
     */
    private static AdRequestConfig buildConfig(String placementId, AdRequestConfig adRequestConfig) {
        HashMap<String, String> bidderParams = new HashMap<>();
        HashMap<String, String> bidderHeaders = new HashMap<>();
        HashMap<String, String> bidderMetadata = new HashMap<>();
        AdRequestConfig receivedConfig;
        if (adRequestConfig != null) {
            receivedConfig = adRequestConfig;
        } else {
            receivedConfig = null;
        }

        // Without a placement id the incoming config is returned as is, which may be null.
        if (placementId == null) {
            LOG.error("Placement id cannot be null");
            return receivedConfig;
        }
        Map<String, String> params = null;
        Map<String, String> headers = null;
        Map<String, String> metadata = null;
        Map<String, String> extras = null;
        List<CreativeFilter> filters = null;
        if (receivedConfig != null) {
            params = AdRequestConfig.MapCopier.copy(receivedConfig.appData);
            headers = AdRequestConfig.MapCopier.copy(receivedConfig.userData);
            metadata = AdRequestConfig.MapCopier.copy(receivedConfig.placementData);
            extras = AdRequestConfig.MapCopier.copy(receivedConfig.extras);
            if (receivedConfig.types != null) {
                // A new list, so later changes to the caller's types list do not reach the built
                // config.
                filters = new ArrayList<>(receivedConfig.types);
            }
        }

        // Metadata can still be null here when no config was given or the copy returned null, so a
        // fresh map is made.
        if (metadata == null) {
            metadata = new HashMap<>();
        }
        metadata.put("type", "interstitial");
        metadata.put("id", placementId);

        if (!bidderParams.isEmpty()) {
            if (params == null) {
                params = new HashMap<>();
            }
            params.putAll(bidderParams);
        }
        if (!bidderMetadata.isEmpty()) {
            metadata.putAll(bidderMetadata);
        }
        if (!bidderHeaders.isEmpty()) {
            if (headers == null) {
                headers = new HashMap<>();
            }
            headers.putAll(bidderHeaders);
        }

        return new AdRequestConfig(params, headers, metadata, extras, filters, null);
    }

    @Override
    public final long getCacheTtl() {
        // Returns an absolute time, not a duration: with the default 3600000 ms, a call at time T
        // gives T + 3600000.
        int expires = com.yahoo.ads.Configuration.getInt("com.yahoo.ads.interstitialplacement", "interstitialAdExpirationTimeout", 3600000);
        // A zero or negative setting makes the method return 0 instead.
        if (expires > 0) {
            return System.currentTimeMillis() + ((long) expires);
        }
        return 0;
    }

    @Override
    public final int getRequestTimeout() {
        // Read on every call, falling back to 30000 ms as the default.
        return com.yahoo.ads.Configuration.getInt("com.yahoo.ads.interstitialplacement", "interstitialAdRequestTimeout", 30000);
    }
}
