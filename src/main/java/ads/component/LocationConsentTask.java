/*
 * Asks a geo-IP service whether the user's location requires consent, reading the boolean isEU
 * from the first entry of the response's locations array. The result goes into Configuration and
 * is cached with a timestamp in private SharedPreferences. A shared atomic flag in YASAds keeps
 * concurrent runs out. Whether the lookup succeeds or fails, each run that gets past the flag
 * clears it and asks YASAds to schedule the next check.
 */
package ads.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.yahoo.ads.YASAds;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yi.StreamUtils;
import yi.TlsSocketFactoryHolder;

/**
 * Handles the http request to the privacy server and caches the location consent value.
 */
public final class LocationConsentTask implements Runnable {

    /**
     * Not used for the lookup itself; it is only passed on to the scheduler at the end of the run.
     */
    public final boolean forceRefresh;

    public LocationConsentTask(final boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void run() {
        // Only the caller that flips the flag from false to true proceeds; a concurrent run
        // returns here without rescheduling.
        if (!YASAds.locationRequestInProgress.compareAndSet(false, true)) {
            YASAds.logger.debug("Location request already in progress");
            return;
        }

        final String url = com.yahoo.ads.Configuration.getString("com.yahoo.ads.core",
                "geoIpCheckUrl",
                "https://api.ads.yahoo.com/geo/v1/user/location/current");
        HttpURLConnection connection = null;
        String response = null;

        // A null URL from Configuration skips the request, but the flag reset and rescheduling
        // below still happen.
        if (url != null) {
            InputStream inputStream = null;

            try {
                final URL domainUrl = new URL(url);
                connection = (HttpURLConnection) domainUrl.openConnection();

                if (connection instanceof HttpsURLConnection) {
                    YASAds.logger.debug("HttpsURLConnection created. Setting custom SSLSocketFactory.");
                    TlsSocketFactoryHolder sslSocketFactoryHolder = TlsSocketFactoryHolder.instance;
                    // Without a holder instance the connection keeps its default socket factory.
                    if (sslSocketFactoryHolder != null) {
                        ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactoryHolder);
                    }
                }

                // Both limits are 10000 ms, i.e. 10 seconds each.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);

                // This sends the request, so network failures surface here as an IOException and
                // leave response null.
                final int statusCode = connection.getResponseCode();
                if (statusCode != HttpURLConnection.HTTP_OK) {
                    YASAds.logger.error(String.format("An HTTP error occurred with status code = %d when attempting to determine if the user is in a privacy restricted zone.", statusCode));
                } else {
                    inputStream = connection.getInputStream();
                    response = StreamUtils.readString(inputStream, null);
                }

            } catch (final IOException exception) {
                YASAds.logger.error("An exception occurred connecting to privacy server.", exception);
            } finally {
                StreamUtils.closeQuietly(inputStream);
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        if (response != null) {
            try {
                final JSONObject responseJson = new JSONObject(response);
                final JSONArray locations = responseJson.getJSONArray("locations");
                // An empty locations array or a missing isEU key throws JSONException, which is
                // logged, and nothing is stored.
                final boolean isEu = locations.getJSONObject(0).getBoolean("isEU");

                if (YASLogger.isLoggable(Log.DEBUG)) {
                    YASAds.logger.debug(String.format("Location requires consent = %b", isEu));
                }

                com.yahoo.ads.Configuration.set(isEu, "com.yahoo.ads.core", "locationRequiresConsent", "yas-core-key");
                final Context context = YASAds.getApplicationContext();
                if (context != null) {
                    SharedPreferences preferences = context.getSharedPreferences("yas_preference_file", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("locationRequiresConsent", isEu);
                    // The timestamp is in milliseconds since the epoch; apply() writes
                    // asynchronously.
                    editor.putLong("locationRequiresConsentLastUpdate", System.currentTimeMillis());
                    editor.apply();
                } else {
                    YASAds.logger.error("YASAds application context is null.  Cannot cache Location Requires Consent");
                }

            } catch (final JSONException exception) {
                YASAds.logger.error("An exception occurred parsing response from privacy server", exception);
            }
        }

        // Cleared before scheduling, whatever the outcome, so a later run can pass the
        // compareAndSet check.
        YASAds.locationRequestInProgress.set(false);

        // schedule next check
        final int ttl = com.yahoo.ads.Configuration.getInt("com.yahoo.ads.core",
                "locationRequiresConsentTtl",
                86400000);

        if (YASLogger.isLoggable(Log.DEBUG)) {
            YASAds.logger.debug(String.format("Configuration location requires consent ttl: %d", ttl));
        }
        // A missing TTL key yields 86400000 ms (24 hours); forceRefresh is passed through
        // unchanged.
        YASAds.scheduleLocationConsentCheck(ttl, forceRefresh);
    }
}
