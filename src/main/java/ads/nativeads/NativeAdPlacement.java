/*
 * Describes a native ad placement. The constructor builds a request config tied to NativeAdHolder,
 * and the overrides read the cache lifetime and request timeout from the same Configuration domain
 * the registrar plugin uses as its id.
 */
package ads.nativeads;

import com.yahoo.ads.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.component.AdRequestConfig;
import ads.component.YASLogger;
import si.PlacementConfig;

public final class NativeAdPlacement extends PlacementConfig {
    public static final YASLogger log = new YASLogger(NativeAdPlacement.class.getSimpleName());

    public NativeAdPlacement(String placementId, AdRequestConfig requestConfig, String[] nativeTypes) {
        // The built config goes to the base placement together with NativeAdHolder as the ad
        // class.
        super(NativeAdHolder.class, buildConfig(requestConfig, placementId, nativeTypes));
    }

    // Copies the request config and adds the native placement data; without ad types or placement id the config is passed on as given
    private static AdRequestConfig buildConfig(AdRequestConfig requestConfig,
        String placementId, String[] nativeAdTypes) {
        AdRequestConfig adRequestConfig;
        if (requestConfig != null) {
            adRequestConfig = requestConfig;
        } else {
            adRequestConfig = null;
        }
        // The types check comes first, so when both arguments are null only the types warning is
        // logged. Either way the caller's config, possibly null, is returned unmodified.
        if (nativeAdTypes == null) {
            log.warn("Requested native adTypes cannot be null");
            return adRequestConfig;
        } else if (placementId == null) {
            log.warn("Placement id cannot be null");
            return adRequestConfig;
        } else {
            Map<String, Object> extraAppData = new HashMap();
            Map<String, Object> extraUserData = new HashMap();
            Map<String, Object> extraPlacementData = new HashMap();
            Map<String, Object> placementData = null;
            List<String> types = null;
            Map<String, Object> appData = null;
            Map<String, Object> userData = null;
            Map<String, Object> extras = null;
            if (adRequestConfig != null) {
                appData = AdRequestConfig.MapCopier.copy(adRequestConfig.appData);
                userData = AdRequestConfig.MapCopier.copy(adRequestConfig.userData);
                placementData = AdRequestConfig.MapCopier.copy(adRequestConfig.placementData);
                extras = AdRequestConfig.MapCopier.copy(adRequestConfig.extras);
                if (adRequestConfig.types != null) {
                    // types is copied into a new ArrayList, so the returned config does not share
                    // the caller's list object.
                    types = new ArrayList(adRequestConfig.types);
                }
            }
            // With no caller config, or no placement data in it, a fresh map holds the native
            // keys.
            if (placementData == null) {
                placementData = new HashMap();
            }
            // These three keys overwrite any same-named keys from the caller. For example, id "p1"
            // with types {"a", "b"} gives type=native, id=p1, nativeTypes=[a, b].
            placementData.put("type", "native");
            placementData.put("id", placementId);
            // The types are copied into a new ArrayList rather than kept as the list view
            // Arrays.asList returns, so later writes to the caller's array do not show through.
            placementData.put("nativeTypes", new ArrayList(Arrays.asList(nativeAdTypes)));
            if (!extraAppData.isEmpty()) {
                if (appData == null) {
                    appData = new HashMap();
                }
                appData.putAll(extraAppData);
            }
            if (!extraPlacementData.isEmpty()) {
                placementData.putAll(extraPlacementData);
            }
            if (!extraUserData.isEmpty()) {
                if (userData == null) {
                    userData = new HashMap();
                }
                userData.putAll(extraUserData);
            }
            return new AdRequestConfig(appData, userData, placementData,
                extras, types, null);
        }
    }

    @Override
    public final long getCacheTtl() {
        int expiration = Configuration.getInt("com.yahoo.ads.nativeplacement",
            "nativeAdExpirationTimeout", 3600000);
        // A non-positive setting turns expiry off by returning 0. Otherwise the result is an
        // absolute time: with the default 3600000 and the clock at T, it returns T + 3600000,
        // computed as a long.
        if (expiration > 0) {
            return expiration + System.currentTimeMillis();
        }
        return 0;
    }

    @Override
    public final int getRequestTimeout() {
        // 30000 is the fallback passed to Configuration.getInt when no value is configured.
        return Configuration.getInt("com.yahoo.ads.nativeplacement", "nativeAdRequestTimeout", 30000);
    }
}
