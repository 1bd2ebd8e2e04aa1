/*
 * Fetches remote ad SDK settings and writes them into the shared Configuration store. update
 * starts a background thread that picks a base URL and calls fetchHandshake, which posts the JSON
 * built by buildHandshakeRequest. The thread then checks the HTTP status, hands the body to
 * parseHandshake and stores the raw body through saveCurrentHandshake only when parsing succeeds.
 * The attempts counter and the handshakeInProgress flag are shared between calls: the flag lets
 * only one handshake thread run at a time, and the counter decides when the configured base URL is
 * ignored. The listener receives each outcome as an AdError, or null on success.
 */
package adsconfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.yahoo.ads.Configuration;
import com.yahoo.ads.ConfigurationProvider;
import com.yahoo.ads.YASAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import ads.component.AdError;
import ads.component.YASLogger;
import sdk.PluginDescriptor;
import ads.component.SdkInfo;

import util.ImageLoader;
import util.JsonHelper;
import yi.StreamUtils;

@SuppressLint({"DefaultLocale"})
public final class HandshakeManager implements ConfigurationProvider {
    private static final String API_ENDPOINT = "/admax/sdk/handshake/1";
    private static final String DEFAULT_HANDSHAKE_BASE_URL = "https://app.ssp.yahoo.com";
    private static final String FILE_NAME = "handshake.json";
    public static final YASLogger LOG = new YASLogger(HandshakeManager.class.getSimpleName());
    // This is not a cap on attempts. Once this many handshakes have been tried since the last
    // success, update stops reading the configured base URL and uses the default, but requests
    // keep being made.
    private static final int MAX_RETRIES = 10;
    private static final int TIMEOUT_MS = 15000;
    public static final String TAG = HandshakeManager.class.getSimpleName();
    // Counts handshakes attempted since the last successful one. update increments it before each
    // request and resets it to 0 only after a response has parsed and been saved.
    public int attempts = 0;
    public final File cacheDir;
    public final String packageName;
    // Set by compareAndSet when update accepts a request, and cleared by the worker thread before
    // the listener is told. This keeps at most one handshake thread running at any moment.
    public AtomicBoolean handshakeInProgress = new AtomicBoolean(false);

    public HandshakeManager(Context context) {
        Context appContext = context.getApplicationContext();
        // Directory under the app's internal files directory that receives handshake.json;
        // saveCurrentHandshake creates it on demand, not this constructor.
        this.cacheDir = new File(appContext.getFilesDir() + "/.com.yahoo.ads/");
        this.packageName = appContext.getPackageName();
    }

    @Override
    public final void update(final ConfigurationProvider.UpdateListener listener) {
        LOG.debug("Processing configuration update request");
        if (this.handshakeInProgress.compareAndSet(false, true)) {
            new Thread() {
                @Override
                public final void run() {
                    AdError error = null;
                    String handshakeBaseUrl = null;
                    // The configured base URL is consulted only while attempts is below
                    // MAX_RETRIES. With attempts at 9 the stored handshakeBaseUrl is used; at 10
                    // or more the variable stays null and the default is taken. Since attempts
                    // resets only on success, ten failures in a row switch to the default URL.
                    if (HandshakeManager.this.attempts < MAX_RETRIES) {
                        handshakeBaseUrl = Configuration.getString(HandshakeManager.sspConfig.name, "handshakeBaseUrl", HandshakeManager.DEFAULT_HANDSHAKE_BASE_URL);
                    }
                    // Covers both the retry limit above and a stored value that comes back null.
                    if (handshakeBaseUrl == null) {
                        handshakeBaseUrl = HandshakeManager.DEFAULT_HANDSHAKE_BASE_URL;
                    }
                    String handshakeUrl = handshakeBaseUrl + HandshakeManager.API_ENDPOINT;
                    // Counted before the request, so the log lines here and in fetchHandshake
                    // report this attempt's number; the first attempt after a success logs 1.
                    HandshakeManager.this.attempts++;
                    // The message is formatted only when debug logging is on.
                    if (YASLogger.isLoggable(Log.DEBUG)) {
                        HandshakeManager.LOG.debug(String.format("Requesting handshake from '%s' - attempt %d", handshakeUrl, HandshakeManager.this.attempts));
                    }
                    // Null can come from fetchHandshake failing to build the request body, and it
                    // is reported with the same code -4 as a non-200 status.
                    ImageLoader.Response response = HandshakeManager.this.fetchHandshake(handshakeUrl);
                    if (response == null) {
                        error = new AdError(HandshakeManager.TAG, "No response from handshake HTTP request", -4);
                    } else {
                        int status = response.statusCode;
                        if (status != 200) {
                            error = new AdError(HandshakeManager.TAG, String.format("Handshake request failed with HTTP response code: %d", status), -4);
                        } else {
                            // A null result from parseHandshake means the body parsed without
                            // error, and the check below uses it as the success signal.
                            error = HandshakeManager.parseHandshake(response.body);
                        }
                    }
                    if (error == null) {
                        // The body is saved only after it parsed, so a rejected response is not
                        // written. Write failures are logged inside saveCurrentHandshake and do
                        // not turn this into an error.
                        HandshakeManager.this.saveCurrentHandshake(response.body);
                        HandshakeManager.this.attempts = 0;
                    } else if (YASLogger.isLoggable(Log.DEBUG)) {
                        HandshakeManager.LOG.debug(error.toString());
                    }
                    // The flag is cleared before the listener runs, so a listener that calls
                    // update again is accepted instead of being told a handshake is in progress.
                    HandshakeManager.this.handshakeInProgress.set(false);
                    if (listener != null) {
                        listener.onComplete(HandshakeManager.this, error);
                    }
                }
            }.start();
        } else {
            AdError error = new AdError(TAG, "Handshake request already in progress", -5);
            if (YASLogger.isLoggable(Log.DEBUG)) {
                LOG.debug(error.toString());
            }
            if (listener != null) {
                listener.onComplete(this, error);
            }
        }
    }

    // Builds the request body and posts it as JSON to the given URL. Returns the response, or null
    // when buildHandshakeRequest throws a JSONException.
    final ImageLoader.Response fetchHandshake(String url) {
        try {
            String data = buildHandshakeRequest().toString();
            if (YASLogger.isLoggable(Log.DEBUG)) {
                LOG.debug(String.format("Requesting handshake.\n\tattempt: %d\n\turl: %s\n\tpost data: %s", this.attempts, url, data));
            }
            return ImageLoader.post(url, data, "application/json", null, TIMEOUT_MS);
        } catch (JSONException e) {
            LOG.warn("Cannot build the handshake request data", e);
            return null;
        }
    }

    // Describes the client to the server in this shape: sdkVer, ver "1", os "android", osv, appId
    // set to the package name, and sdkInfo holding editionId, coreVer and sdkPlugins. sdkPlugins
    // maps each plugin id to its details and is present only when plugins are registered.
    public final JSONObject buildHandshakeRequest() throws JSONException {
        String osVersion;

        JSONObject request = new JSONObject();
        JSONObject sdkInfo = new JSONObject();
        SdkInfo yasSdkInfo = YASAds.sdkInfo;
        // The same user-agent string fills both sdkInfo.editionId and the top-level sdkVer.
        String version = yasSdkInfo.getUserAgent();
        sdkInfo.put("editionId", version);
        request.put("sdkVer", version);
        request.put("ver", "1");
        request.put("os", "android");
        osVersion = Build.VERSION.RELEASE;
        request.put("osv", osVersion);
        request.put("appId", this.packageName);
        sdkInfo.put("coreVer", "1.2.0");
        Set<PluginDescriptor> plugins = YASAds.getRegisteredPlugins();
        if (!plugins.isEmpty()) {
            JSONObject sdkPlugins = new JSONObject();
            for (PluginDescriptor plugin : plugins) {
                JSONObject sdkPlugin = new JSONObject();
                sdkPlugin.put("name", plugin.name);
                sdkPlugin.put("version", plugin.version);
                sdkPlugin.put("author", plugin.author);
                // Email and website are optional; a null value leaves the key out instead of
                // writing it.
                if (plugin.email != null) {
                    sdkPlugin.put("email", plugin.email.toString());
                }
                if (plugin.website != null) {
                    sdkPlugin.put("website", plugin.website.toString());
                }
                sdkPlugin.put("minApiLevel", plugin.minApiLevel);
                sdkPlugin.put("enabled", YASAds.isPluginEnabled(plugin.id));
                // Entries are keyed by plugin id, so when two descriptors share an id only the
                // later one remains in the object.
                sdkPlugins.put(plugin.id, sdkPlugin);
            }
            sdkInfo.put("sdkPlugins", sdkPlugins);
        }
        request.put("sdkInfo", sdkInfo);
        return request;
    }

    // Validates the handshake body and copies its values into Configuration. Returns null on
    // success, or an AdError with one of these codes: -1 for null input, malformed JSON or a
    // missing "ver"; -2 when "ver" is not an integer; -3 when "ver" is above 1. The method is
    // static and reads no instance state.
    public static AdError parseHandshake(String handshakeJson) {
        if (handshakeJson == null) {
            return new AdError(TAG, "Handshake content is null -- nothing to parse", -1);
        }
        if (YASLogger.isLoggable(Log.DEBUG)) {
            LOG.debug("Parsing handshake:\n" + handshakeJson);
        }
        try {
            JSONObject root = new JSONObject(handshakeJson);
            String versionString = root.getString("ver");
            int version;
            try {
                version = Integer.parseInt(versionString);
            } catch (NumberFormatException notANumber) {
                return new AdError(TAG, String.format("Handshake version is not a valid integer, %s", versionString), -2);
            }
            // Only an upper bound is checked: "1" passes, "2" returns -3, and "0" or a negative
            // number would pass.
            if (version > Integer.parseInt("1")) {
                return new AdError(TAG, String.format("Handshake response did not contain a compatible version. Received version, %d and expected max version of %s", version, "1"), -3);
            }
            JSONObject playlistServer = root.optJSONObject("playlistServer");
            String waterfallProviderClass = JsonHelper.getString(playlistServer, "name");
            // The server names "orange" and "green", in any letter case, map to the Yahoo SSP
            // waterfall provider class; any other name is stored as given.
            if ("orange".equalsIgnoreCase(waterfallProviderClass) || "green".equalsIgnoreCase(waterfallProviderClass)) {
                waterfallProviderClass = "com.yahoo.ads.yahoosspwaterfallprovider.YahooSSPWaterfallProvider";
            }
            // Values are written one by one as they are read. A JSONException raised partway
            // through leaves the earlier values in Configuration even though the call returns an
            // error.
            applyConfig(coreConfig, "waterfallProviderClass", waterfallProviderClass);
            applyConfig(coreConfig, "waterfallProviderBaseUrl", JsonHelper.getString(playlistServer, "baseUrl"));
            applyConfig(coreConfig, "enableBackgroundAdRequest", JsonHelper.getBoolean(root, "enableBgAdRequest"));
            applyConfig(sspConfig, "handshakeBaseUrl", JsonHelper.getString(root, "handshakeBaseUrl"));
            applyConfig(sspConfig, "reportingBaseUrl", JsonHelper.getString(root, "rptBaseUrl"));
            applyConfig(coreKeyConfig, "geoIpCheckUrl", JsonHelper.getString(root, "geoIpCheckUrl"));
            applyConfig(coreKeyConfig, "locationRequiresConsentTtl", JsonHelper.getInteger(root, "geoIpCheckTtl"));
            Long geoIpCheckCacheTtl = null;
            // The value is read as a long only when the key exists. A value that cannot be read as
            // a long is ignored, and null is passed on just as when the key is absent.
            if (root.has("geoIpCheckCacheTtl")) {
                try {
                    geoIpCheckCacheTtl = root.getLong("geoIpCheckCacheTtl");
                } catch (JSONException e) {
                }
            }
            applyConfig(coreKeyConfig, "geoIpCheckCacheTtl", geoIpCheckCacheTtl);
            applyConfig(coreKeyConfig, "flurryPublisherPassthroughTtl", JsonHelper.getInteger(root, "flurryPublisherPassthroughTtl"));
            applyConfig(flurryConfig, "flurryApiKey", JsonHelper.getString(root, "androidFlurryApiKey"));
            applyConfig(coreKeyConfig, "sdkEnabled", JsonHelper.getBoolean(root, "sdkEnabled"));
            applyConfig(coreKeyConfig, "configurationProviderRefreshInterval", JsonHelper.getInteger(root, "ttl"));
            // The raw "ver" string is stored, not the parsed integer, so "01" passes the check
            // above and is stored as "01".
            applyConfig(sspConfig, "version", versionString);
            applyConfig(interstitialPlacementConfig, "interstitialAdExpirationTimeout", JsonHelper.getInteger(root, "instlExpDur"));
            applyConfig(nativePlacementConfig, "nativeAdExpirationTimeout", JsonHelper.getInteger(root, "nativeExpDur"));
            applyConfig(inlinePlacementConfig, "inlineAdExpirationTimeout", JsonHelper.getInteger(root, "inlineExpDur"));
            applyConfig(inlinePlacementConfig, "minInlineRefreshInterval", JsonHelper.getInteger(root, "minInlineRefresh"));
            // Read once and applied to both inline and native placements, so the two get the same
            // value.
            Integer minImpressionViewabilityPercent = JsonHelper.getInteger(root, "minImpressionViewabilityPercent");
            applyConfig(inlinePlacementConfig, "minImpressionViewabilityPercent", minImpressionViewabilityPercent);
            applyConfig(nativePlacementConfig, "minImpressionViewabilityPercent", minImpressionViewabilityPercent);
            Integer minImpressionDuration = JsonHelper.getInteger(root, "minImpressionDuration");
            applyConfig(inlinePlacementConfig, "minImpressionDuration", minImpressionDuration);
            applyConfig(nativePlacementConfig, "minImpressionDuration", minImpressionDuration);
            applyConfig(sspConfig, "reportingBatchFrequency", JsonHelper.getInteger(root, "rptFreq"));
            applyConfig(sspConfig, "reportingBatchSize", JsonHelper.getInteger(root, "rptBatchSize"));
            applyConfig(inlinePlacementConfig, "inlineAdRequestTimeout", JsonHelper.getInteger(root, "inlineTmax"));
            applyConfig(interstitialPlacementConfig, "interstitialAdRequestTimeout", JsonHelper.getInteger(root, "instlTmax"));
            applyConfig(nativePlacementConfig, "nativeAdRequestTimeout", JsonHelper.getInteger(root, "nativeTmax"));
            applyConfig(nativePlacementConfig, "nativeAdComponentsTimeout", JsonHelper.getInteger(root, "nativeComponentsTmax"));
            applyConfig(inlinePlacementConfig, "cacheReplenishmentThreshold", JsonHelper.getInteger(root, "inlineCacheReplenishmentThreshold"));
            applyConfig(interstitialPlacementConfig, "cacheReplenishmentThreshold", JsonHelper.getInteger(root, "interstitialCacheReplenishmentThreshold"));
            applyConfig(nativePlacementConfig, "cacheReplenishmentThreshold", JsonHelper.getInteger(root, "nativeCacheReplenishmentThreshold"));
            applyConfig(sspConfig, "clientMediationRequestTimeout", JsonHelper.getInteger(root, "clientAdTmax"));
            applyConfig(sspConfig, "serverMediationRequestTimeout", JsonHelper.getInteger(root, "serverAdTmax"));
            applyConfig(sspConfig, "exchangeRequestTimeout", JsonHelper.getInteger(root, "exTmax"));
            applyConfig(vastConfig, "vastSkipRule", JsonHelper.getString(root, "vastSkipRule"));
            applyConfig(vastConfig, "vastSkipOffsetMax", JsonHelper.getInteger(root, "vastSkipOffsetMax"));
            applyConfig(vastConfig, "vastSkipOffsetMin", JsonHelper.getInteger(root, "vastSkipOffsetMin"));
            applyConfig(sspConfig, "config", JsonHelper.getString(root, "config"));
            applyConfig(omsdkConfig, "omsdkEnabled", JsonHelper.getBoolean(root, "moatEnabled"));
            applyConfig(coreConfig, "autoPlayAudioEnabled", JsonHelper.getBoolean(root, "autoPlayAudioEnabled"));
            JSONObject vpaid = root.optJSONObject("vpaid");
            applyConfig(vpaidConfig, "vpaidStartAdTimeout", JsonHelper.getInteger(vpaid, "startAdTimeout"));
            applyConfig(vpaidConfig, "vpaidSkipAdTimeout", JsonHelper.getInteger(vpaid, "skipAdTimeout"));
            applyConfig(vpaidConfig, "vpaidAdUnitTimeout", JsonHelper.getInteger(vpaid, "adUnitTimeout"));
            applyConfig(vpaidConfig, "vpaidHtmlEndCardTimeout", JsonHelper.getInteger(vpaid, "htmlEndCardTimeout"));
            applyConfig(vpaidConfig, "vpaidMaxBackButtonDelay", JsonHelper.getInteger(vpaid, "maxBackButtonDelay"));
            JSONObject plugins = root.optJSONObject("plugins");
            // The plugins section is optional; without it the recommends setting is not written.
            if (plugins != null) {
                JSONObject recommendsControl = plugins.optJSONObject("com.yahoo.ads.recommendscontrol");
                applyConfig(recommendsConfig, "readmoJavaScriptUrl", JsonHelper.getString(recommendsControl, "readmoJavaScriptUrl"));
            }
            LOG.debug("Handshake successfully parsed");
            return null;
        } catch (JSONException jsonException) {
            LOG.error("An error occurred parsing the handshake", jsonException);
            return new AdError(TAG, "An error occurred parsing the handshake response", -1);
        }
    }

    // Writes the raw handshake body to handshake.json in cacheDir, replacing any earlier file. IO
    // failures are logged and swallowed. Any other throwable during the write closes the stream
    // and propagates.
    final void saveCurrentHandshake(String handshakeJson) {
        FileOutputStream outputStream = null;
        LOG.debug("Saving handshake file");
        try {
            // The result of mkdirs is not checked; a directory that cannot be created shows up as
            // an IOException when the stream is opened below.
            this.cacheDir.mkdirs();
            FileOutputStream fileStream = new FileOutputStream(new File(this.cacheDir, FILE_NAME));
            try {
                StreamUtils.write(fileStream, handshakeJson);
                StreamUtils.closeQuietly(fileStream);
            } catch (IOException e) {
                outputStream = fileStream;
                LOG.warn("Could not write handshake handshake.json", e);
                StreamUtils.closeQuietly(outputStream);
                return;
            } catch (Throwable th) {
                outputStream = fileStream;
                StreamUtils.closeQuietly(outputStream);
                throw th;
            }
        } catch (IOException openException) {
            LOG.warn("Could not write handshake handshake.json", openException);
            StreamUtils.closeQuietly(outputStream);
        }
    }

    // Stores one value under the component's name and key, passing the component's own key as the
    // last argument to Configuration.set; for most components that argument is null.
    public static void applyConfig(ConfigComponent configComponent, String key, Object value) {
        Configuration.set(value, configComponent.name, key, configComponent.key);
    }

    // Pairs a configuration domain name with an optional key, which applyConfig passes to
    // Configuration.set.
    public static final class ConfigComponent {
        public final String name;
        public final String key;

        public ConfigComponent(String configName, String configKey) {
            this.name = configName;
            this.key = configKey;
        }
    }

    // Only coreKeyConfig and sspConfig carry a non-null key.
    public static final ConfigComponent coreConfig = new ConfigComponent("com.yahoo.ads", null);
    public static final ConfigComponent coreKeyConfig = new ConfigComponent("com.yahoo.ads.core", "yas-core-key");
    public static final ConfigComponent flurryConfig = new ConfigComponent("com.yahoo.ads.flurry.analytics", null);
    public static final ConfigComponent inlinePlacementConfig = new ConfigComponent("com.yahoo.ads.inlineplacement", null);
    public static final ConfigComponent interstitialPlacementConfig = new ConfigComponent("com.yahoo.ads.interstitialplacement", null);
    public static final ConfigComponent nativePlacementConfig = new ConfigComponent("com.yahoo.ads.nativeplacement", null);
    public static final ConfigComponent omsdkConfig = new ConfigComponent("com.yahoo.ads.omsdk", null);
    public static final ConfigComponent recommendsConfig = new ConfigComponent("com.yahoo.ads.recommendscontrol", null);
    public static final ConfigComponent sspConfig = new ConfigComponent("com.yahoo.ads.yahoossp", "yahoo-ssp-config-key");
    public static final ConfigComponent vastConfig = new ConfigComponent("com.yahoo.ads.vast", null);
    public static final ConfigComponent vpaidConfig = new ConfigComponent("com.yahoo.ads.vpaid", null);

    @Override
    public final String getIdentifier() {
        return HandshakeManager.class.getSimpleName();
    }
}
