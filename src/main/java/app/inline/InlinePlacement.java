/*
 * A PlacementConfig for inline ads tied to InlineAdView. The constructor turns a placement id, an
 * optional request config and a list of sizes into a new AdRequestConfig whose placement data
 * marks the request as inline, carries the id and lists each valid size as a map of h and w.
 * Expiry and request timeout come from configuration values, defaulting to one hour and ten
 * seconds.
 */
package app.inline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.component.AdRequestConfig;
import ads.component.YASLogger;
import si.PlacementConfig;

public final class InlinePlacement extends PlacementConfig
{
    @Override
    public long getCacheTtl()
    {
        // Returns an absolute expiry time, not a duration: with the default of 3,600,000 ms a call
        // at time T returns T plus one hour, while a configured timeout of zero or less yields 0.
        final int timeout = com.yahoo.ads.Configuration.getInt( "com.yahoo.ads.inlineplacement", "inlineAdExpirationTimeout", 60 * 60 * 1000 );
        return timeout > 0 ? System.currentTimeMillis() + timeout : 0;
    }


    @Override
    public int getRequestTimeout()
    {
        // Defaults to 10,000 ms when no request timeout is configured.
        return com.yahoo.ads.Configuration.getInt( "com.yahoo.ads.inlineplacement", "inlineAdRequestTimeout", 10000 );
    }


    /**
     * Constructs a configuration from the specified parameters.
     *
     * @param placementId the placement id for this placement
     * @param adRequestConfig optional (left null is ok) pecific access and other types of configuration parameters
     * @param adSizes at least one dimensions (size) required for inline creative
     */
    public InlinePlacement(final String placementId, final AdRequestConfig adRequestConfig, final List<AdSize> adSizes )
    {
        // The request config is built in a static helper because it must be ready as an argument
        // to the superclass constructor, alongside InlineAdView.class.
        super( InlineAdView.class, buildRequestConfig(placementId, adRequestConfig, adSizes ));
    }


    private static AdRequestConfig buildRequestConfig(final String placementId, final AdRequestConfig requestConfig, final List<AdSize> adSizes )
    {
        // When validation fails the caller's config is returned unchanged, which may be null; only
        // a passing check builds a new one.
        AdRequestConfig rc = requestConfig;
        //sanity
        if (adSizes == null || adSizes.isEmpty())
        {
            LOGGER.error("AdSizes cannot be null or empty");
        } else if (placementId == null)
        {
            LOGGER.error("Placement id cannot be null");
        } else {

            ArrayList<AdSize> sizes = new ArrayList<>();
            // Keeps only sizes with both sides positive; for example 320x50 is kept while 0x50 and
            // 320x-1 are logged and skipped.
            for (AdSize size : adSizes) {
                if (size.height > 0 && size.width > 0) {
                    sizes.add(size);
                } else {
                    LOGGER.error("Ad size dimensions must be greater than zero.  Not using AdSize: " + size);
                }
            }
            //Unwind anything in rc now that we know it is valid.
            Map<String, List<String>> headers = null;
            Map<String, Object> accessParams = null;
            Map<String, Object> metadata = null;
            Map<String, Object> extras = null;
            List<String> adTypes = null;
            // App data, user data, placement data and extras go through MapCopier.copy into
            // headers, access params, metadata and extras; the types list is copied into a new
            // ArrayList, so later changes to the caller's list do not reach it.
            if (rc != null) {
                headers = AdRequestConfig.MapCopier.copy(rc.appData);
                accessParams = AdRequestConfig.MapCopier.copy(rc.userData);

                metadata = AdRequestConfig.MapCopier.copy(rc.placementData);
                extras = AdRequestConfig.MapCopier.copy(rc.extras);

                List<String> rcAdTypes = rc.types;
                if (rcAdTypes != null) {
                    adTypes = new ArrayList<>(rcAdTypes);
                }
            }

            // Metadata must exist here because the inline keys below are always written into it.
            if (metadata == null) {
                metadata = new HashMap<>();
            }

            //Build needed elements
            metadata.put("type", "inline");
            metadata.put("id", placementId);

            ArrayList<Map<String, Object>> sizeMaps = null;
            // If every size was filtered out, adSizes is stored as null rather than as an empty
            // list.
            if (sizes.isEmpty()) {
                LOGGER.error("AdSizes array cannot be null or empty");
            } else {
                sizeMaps = new ArrayList<>();
                for (AdSize size : sizes) {
                    Map<String, Object> sizeObj = null;
                    if (size == null) {
                        LOGGER.error("AdSize cannot be null");
                    } else {
                        sizeObj = new HashMap<>();
                        // Each size becomes a map such as {h=50, w=320}, kept in the same order as
                        // the filtered list.
                        sizeObj.put("h", size.height);
                        sizeObj.put("w", size.width);
                    }
                    sizeMaps.add(sizeObj);
                }
            }
            metadata.put("adSizes", sizeMaps);

            // Apply Overrides
            HashMap<String, List<String>> headerOverrides = new HashMap<>();
            HashMap<String, Object> accessParamsOverrides = new HashMap<>();
            HashMap<String, Object> metadataOverrides = new HashMap<>();

            if (headers != null || !headerOverrides.isEmpty()) {
                if (headers == null) {
                    headers = new HashMap<>();
                }
                headers.putAll(headerOverrides);
            }
            if (accessParams != null || !accessParamsOverrides.isEmpty()) {
                if (accessParams == null) {
                    accessParams = new HashMap<>();
                }
                accessParams.putAll(accessParamsOverrides);
            }
            if (metadata != null || !metadataOverrides.isEmpty()) {
                if (metadata == null) {
                    metadata = new HashMap<>();
                }
                metadata.putAll(metadataOverrides);
            }

            // Builds the new config from the carried-over pieces; headers, access params and types
            // stay null when the caller supplied none.
            rc = new AdRequestConfig(headers, accessParams, metadata, extras, adTypes, null);
        }
        return rc;
    }


    /**
     * Shared logger, used by the static helper for validation errors.
     */
    public static final YASLogger LOGGER =
        new YASLogger( InlinePlacement.class.getSimpleName() );
}
