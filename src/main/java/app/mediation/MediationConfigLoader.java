/*
 * Loads the placement configuration and sets up mediation when run. The text comes from the cached
 * file when local config is enabled, and from a bundled asset otherwise or when the cached text is
 * missing or blank. In local mode a second thread also downloads, decrypts and caches a fresh copy
 * for a later run. The JSON becomes one MediaSession per placement, with adapters built through
 * AdapterFactory. These sessions replace the manager's configs, and one adapter per distinct
 * platform id is initialized, with AdapterInitCounter reporting success to the manager's callback.
 */
package app.mediation;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.welnedor.android.common.ConfigKeystore;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import crypto.AesCipher;
import device.DeviceInfo;
import ads.AdLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediationConfigLoader implements Runnable {

    /**
     * Name of the cached config file in the app's external cache directory, shared by the download
     * thread that writes it and the read that follows.
     */
    public static String configFileName = "mediation.dat";

    public interface ConfigListener {
    }

    /**
     * Must be set before ApiEndpoints is first used, because that interface copies it into
     * BASE_URL once.
     */
    public static String configBaseUrl;

    public String appId;
    /**
     * Asset read when no usable cached text exists; set it with setLocalConfigFileName.
     */
    public String assetFileName;
    public boolean useLocalConfig;
    public boolean useReserveAdapter;
    public ConfigListener listener;
    /**
     * Held weakly so the loader does not keep a Context alive; both run and the download thread
     * read it.
     */
    public WeakReference<Context> contextRef;

    public MediationConfigLoader(Context context, String appId, ConfigListener listener, boolean useLocalConfig, boolean useReserveAdapter) {
        this.contextRef = new WeakReference<>(context);
        this.appId = appId;
        this.listener = listener;
        this.useLocalConfig = useLocalConfig;
        this.useReserveAdapter = useReserveAdapter;
    }

    public static void setConfigBaseUrl(String url) {
        configBaseUrl = url;
    }

    public static void setConfigFileName(String name) {
        configFileName = name;
    }

    public void setLocalConfigFileName(String name) {
        assetFileName = name;
    }

    /**
     * Turns one placement's "ads" array into adapters in config order, the order in which the
     * session indexes and ranks them. Entries without a "params" object are skipped, and a
     * platform with no adapter class is logged and left out. Returns null only for a null array.
     */
    public final List<MediationAdapter> buildAdapters(final String pid, final JSONArray adapterGroup) {
        if (adapterGroup == null) {
            return null;
        }
        final ArrayList<MediationAdapter> adapters = new ArrayList<>();
        final int len = adapterGroup.length();
        String type = null;
        HashMap<String, Object> extras = null;
        // type and extras carry over between iterations, so the reserve adapter below sees the
        // last values: with entries [A with params, B without params], the reserve gets B's type
        // and A's params.
        for (int j = 0; j < len; ++j) {
            final JSONObject adapter = adapterGroup.optJSONObject(j);
            final int platform = adapter.optInt("platform");
            type = adapter.optString("type");
            final JSONObject opt = adapter.optJSONObject("params");
            if (opt != null) {
                extras = new HashMap<>();
                final Iterator<String> keys = opt.keys();
                while (keys.hasNext()) {
                    final String key = keys.next();
                    extras.put(key, opt.opt(key));
                }
                // The factory caches by pid, platform and type, so a repeated entry yields the
                // same instance, whose extras the later entry overwrites.
                final MediationAdapter mediationAdapter = AdapterFactory.createAdapter(pid, platform, type);
                if (mediationAdapter == null) {
                    AdLoader.warn("no adapter found for <%d, %s>", platform, type);
                } else {
                    mediationAdapter.setExtras(extras);
                    if (AdLoader.debug) {
                        Log.i("mads", String.format("position:" + pid + ", adapter:" + mediationAdapter + ", " + mediationAdapter.getUnitId()));
                    }
                    adapters.add(mediationAdapter);
                }
            }
        }
        // the reserve adapter reuses the type and params of the last configured adapter
        if (this.useReserveAdapter) {
            // If no entry had params, extras is still null, so setExtras leaves the reserve with
            // no unit id and its load() does nothing.
            final MediationAdapter reserveAdapter = AdapterFactory.createAdapter(pid, 122, type);
            if (reserveAdapter != null) {
                reserveAdapter.setExtras(extras);
                adapters.add(reserveAdapter);
            }
        }
        return adapters;
    }

    /**
     * Reads to end of stream in 256 KiB chunks, decodes each chunk as UTF-8, and closes the stream
     * when done.
     */
    public final String readStream(final InputStream inputStream) throws IOException {
        final StringBuilder sb = new StringBuilder();
        final byte[] b = new byte[256 * 1024];
        while (true) {
            final int read = inputStream.read(b);
            if (read == -1) {
                break;
            }
            sb.append(new String(b, 0, read, StandardCharsets.UTF_8));
        }
        inputStream.close();
        return sb.toString();
    }

    @Override
    public final void run() {
        final Context context = contextRef.get();
        String configText = null;
        if (this.useLocalConfig) {
            // refresh the cached configuration in the background for the next start
            new Thread() {
                @Override
                public final void run() {
                    final Context context = MediationConfigLoader.this.contextRef.get();
                    if (context == null) {
                        return;
                    }
                    final String appId = MediationConfigLoader.this.appId;
                    final OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    if (AdLoader.debug) {
                        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
                        builder.addInterceptor(logging);
                    }
                    final TimeUnit seconds = TimeUnit.SECONDS;
                    builder.connectTimeout(5L, seconds);
                    builder.readTimeout(5L, seconds);
                    builder.writeTimeout(5L, seconds);
                    builder.retryOnConnectionFailure(true);
                    // The request URL is BASE_URL, the app id, a slash and the device string from
                    // DeviceInfo; connect, read and write each time out after 5 seconds.
                    final Call call = new OkHttpClient(builder).newCall(new Request.Builder().url(ApiEndpoints.BASE_URL + appId + '/' + DeviceInfo.get(context)).get().build());
                    try (final Response response = call.execute()) {
                        if (response.isSuccessful()) {
                            final ResponseBody body = response.body();
                            if (body != null) {
                                final String string = body.string();
                                final JSONObject json = new JSONObject(string);
                                // Only status 0 counts as a config; its "data" field is decrypted
                                // with the lowercased digest of the keystore key and the keystore
                                // IV, trimmed, and written as UTF-8 over any earlier file.
                                if (json.getInt("status") == 0) {
                                    final ConfigKeystore configKeystore = new ConfigKeystore();
                                    final String config = AesCipher.decrypt(AesCipher.digest(configKeystore.getAESKey()).toLowerCase(), configKeystore.getAESIv(), json.getString("data")).trim();
                                    final File file = new File(context.getExternalCacheDir(), MediationConfigLoader.configFileName);
                                    try (final FileOutputStream os = new FileOutputStream(file)) {
                                        os.write(config.getBytes(StandardCharsets.UTF_8));
                                    }
                                }
                            }
                        }
                    }
                    catch (Exception ex) {
                        // Any network, JSON, crypto or file error is only logged; the foreground
                        // load below does not wait for this thread.
                        Log.e("mads", "download configuration failure", ex);
                    }
                }
            }.start();
            AdLoader.info("load configuration from local.");
            // This reads whatever an earlier run cached, since the download started above runs in
            // parallel and is not awaited.
            final File file = new File(context.getExternalCacheDir(), MediationConfigLoader.configFileName);
            if (!file.exists()) {
                AdLoader.error("configuration file is not exists.");
            } else if (!file.canRead()) {
                AdLoader.error("configuration file can not read.");
            } else {
                try {
                    configText = this.readStream(new FileInputStream(file));
                }
                catch (IOException readError) {
                    AdLoader.error(readError, "load configuration form local failure.");
                }
            }
        }
        // Blank cached text counts as missing, so a whitespace-only file also falls back to the
        // asset.
        if (configText == null || configText.trim().length() == 0) {
            AdLoader.info("load configuration from assets.");
            final AssetManager assets = context.getAssets();
            try {
                configText = this.readStream(assets.open(this.assetFileName));
            }
            catch (IOException assetError) {
                // Reset so a failed asset read leaves no partial text.
                configText = null;
                AdLoader.error(assetError, "load configuration form assets failure.");
            }
        }
        // Missing or empty text leaves no sessions, so the callback below reports a failure.
        HashMap<String, MediaSession> sessions = new HashMap<>();
        if (configText != null && !configText.isEmpty()) {
            try {
                // Expects a top-level array of placements, each with "position_code", "name" and
                // an "ads" array; a placement with a repeated code replaces the earlier one.
                final JSONArray array = new JSONArray(configText);
                final int len = array.length();
                for (int i = 0; i < len; ++i) {
                    final JSONObject position = array.optJSONObject(i);
                    final String positionCode = position.optString("position_code");
                    final String positionName = position.optString("name");
                    final MediaSession session = new MediaSession(positionName, positionCode);
                    final List<MediationAdapter> adapters = this.buildAdapters(positionCode, position.optJSONArray("ads"));
                    session.adapters.clear();
                    if (adapters != null) {
                        if (!adapters.isEmpty()) {
                            session.adapters.addAll(adapters);
                        }
                    }
                    sessions.put(positionCode, session);
                }
            }
            catch (JSONException parseError) {
                // Text that is not a JSON array leaves sessions empty, which leads to the failure
                // callback below.
                AdLoader.error(parseError, "parse configuration error");
            }
        }
        // The listener is cast to MediationManager, so it must be one.
        if (this.listener != null) {
            final MediationManager mediationManager = (MediationManager)this.listener;
            AdLoader.info("initialize configuration complete.");
            // configs is replaced and ready is set even when no placement was parsed, and before
            // the adapters finish initializing.
            mediationManager.configs.clear();
            mediationManager.configs.putAll(sessions);
            mediationManager.configLoading.set(false);
            mediationManager.ready.set(true);
            AdLoader.info("initialize placements.");
            // each platform is initialized once, shared by all placements using it
            final ArrayList<MediationAdapter> platformAdapters = new ArrayList<>();
            for (final MediaSession mediaSession : sessions.values()) {
                final Iterator<MediationAdapter> sessionAdapters = mediaSession.adapters.iterator();
                while (sessionAdapters.hasNext()) {
                    final MediationAdapter sessionAdapter = sessionAdapters.next();
                    // Every adapter, including the ones not chosen for initialization, gets its
                    // own session as callback, so load results reach the placement it was built
                    // for.
                    sessionAdapter.setDownloadDirectly(mediationManager.downloadDirectly);
                    sessionAdapter.setCallback(mediaSession);
                    // Adapters are matched by platform id only, so placements using {101, 104} and
                    // {101, 109} lead to three initializations; which placement's 101 adapter is
                    // picked depends on HashMap iteration order.
                    final Iterator<MediationAdapter> platformIterator = platformAdapters.iterator();
                    boolean listed = false;
                    while (platformIterator.hasNext()) {
                        if (sessionAdapter.id == platformIterator.next().id) {
                            listed = true;
                            break;
                        }
                    }
                    if (!listed) {
                        platformAdapters.add(sessionAdapter);
                    }
                }
            }
            if (platformAdapters.isEmpty()) {
                AdLoader.warn("no adapters in configuration.");
                // callback is used without a null check here and in AdapterInitCounter, so
                // setInitCallback must be called before the loader runs.
                mediationManager.callback.onFailure();
            } else {
                final int size = platformAdapters.size();
                AdLoader.info("initialize %d adapters.", size);
                // One counter is shared by all initializations and expects exactly the number of
                // distinct platforms.
                final AdapterInitCounter listener = new AdapterInitCounter(mediationManager, size);
                final Iterator<MediationAdapter> initIterator = platformAdapters.iterator();
                while (initIterator.hasNext()) {
                    final MediationAdapter adapter = initIterator.next();
                    AdLoader.info("    initialize adapter %s %s.", adapter.name, adapter.type);
                    adapter.initialize(context, listener);
                }
            }
        }
    }
}
