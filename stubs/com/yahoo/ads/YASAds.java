// Stand-in for the Yahoo Ads SDK's core (SDK not served): plugins and their adapters, the location consent schedule,
// and ad requests answered by the waterfall server that the configuration names (none is set by default: no fill).
package com.yahoo.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import ads.component.AdContainer;
import ads.component.AdError;
import ads.component.AdNetworkInfo;
import ads.component.AdRequestConfig;
import ads.component.LocationConsentTask;
import ads.component.YASLogger;
import ads.component.Plugin;
import ads.component.SdkInfo;
import app.telemetry.AdRequestData;
import sdk.PluginDescriptor;
import util.ImageLoader;

public final class YASAds {
    public static final YASLogger logger = new YASLogger(YASAds.class.getSimpleName());
    /** The application context. */
    public static Context applicationContext;
    /** Listeners told when the configuration is refreshed. */
    public static final CopyOnWriteArrayList<ConfigurationRefreshListener> configurationRefreshListeners = new CopyOnWriteArrayList<>();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** Set while a location consent request runs. */
    public static final AtomicBoolean locationRequestInProgress = new AtomicBoolean(false);
    public static final SdkInfo sdkInfo = new SdkInfo();
    public static final List<AdNetworkInfo> adapters = new CopyOnWriteArrayList<>();
    private static final Set<Plugin> plugins = new CopyOnWriteArraySet<>();

    /** Receives the outcome of an ad request. */
    public interface AdRequestListener {
        void onComplete(AdContainer adSession, AdError error, boolean complete);
    }

    /** Data privacy objects by key ("gdpr", "ccpa"); set by the publisher. */
    public static final java.util.Map<String, Object> privacyData = new java.util.concurrent.ConcurrentHashMap<>();

    public static Object getPrivacyData(String key) {
        return privacyData.get(key);
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    /** Schedules the next location consent check. */
    public static void scheduleLocationConsentCheck(int delay, boolean forceRefresh) {
        handler.postDelayed(new LocationConsentTask(forceRefresh), delay);
    }

    /** Prepares the plugin and, when it is ready, registers it. */
    public static boolean registerPlugin(Plugin plugin) {
        if (!plugin.prepare()) {
            return false;
        }
        plugins.add(plugin);
        plugin.onRegistered();
        return true;
    }

    public static Set<PluginDescriptor> getRegisteredPlugins() {
        return new LinkedHashSet<>(plugins);
    }

    public static boolean isPluginEnabled(String id) {
        for (Plugin plugin : plugins) {
            if (plugin.id.equals(id)) {
                return plugin.isEnabled();
            }
        }
        return false;
    }

    /** Asks the waterfall server for an ad of the given kind and builds it with the first adapter whose filter accepts it. */
    public static void requestAds(Context context, Class<?> adClass, AdRequestConfig config, AdRequestListener callback) {
        String url = Configuration.getString("com.yahoo.ads", "waterfallProviderBaseUrl", null);
        ImageLoader.Response response = url == null ? null : ImageLoader.post(url,
                new JSONObject(config == null || config.placementData == null ? new java.util.HashMap() : config.placementData).toString(),
                "application/json", null, 10000);
        if (response == null || response.statusCode != 200 || response.body == null || response.body.isEmpty()) {
            callback.onComplete(null, new AdError(YASAds.class.getName(), "No fill", -1), true);
            return;
        }
        AdRequestData content = new AdRequestData(response.body);
        for (AdNetworkInfo info : adapters) {
            if (info.infoClass == adClass && info.filter.accepts(content)) {
                AdContainer container;
                try {
                    container = new AdContainer(info.adapterClass.newInstance());
                } catch (ReflectiveOperationException e) {
                    callback.onComplete(null, new AdError(YASAds.class.getName(), "Cannot create adapter " + info.adapterClass, -3), true);
                    return;
                }
                AdError error = container.adAdapter.createAd(container, content);
                callback.onComplete(error == null ? container : null, error, true);
                return;
            }
        }
        callback.onComplete(null, new AdError(YASAds.class.getName(), "No adapter accepts the ad content", -2), true);
    }
}
