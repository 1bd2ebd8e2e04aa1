/*
 * Starts the AppLovin SDK once for all banner, interstitial and rewarded adapters, because the
 * flags and the queue are static. The first initialize call configures the SDK and starts it.
 * Later calls only queue their report, and onSdkInitialized runs the queue. Once the SDK is up,
 * initialize reports at once. Error codes map to fixed texts.
 */
package com.welnedor.mediation.sdk.adapter;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import app.mediation.AdapterInitCounter;
import app.mediation.AdapterInitListener;
import app.mediation.MediationAdapter;
import ads.AdLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

abstract class ApplovinAdapter extends MediationAdapter implements AppLovinSdk.SdkInitializationListener {
    private static boolean initialized = false;
    private static boolean initializing = false;

    /**
     * Every call made before the SDK is up waits here with its own adapter, whichever instance
     * the SDK reports to.
     */
    private static final List<Runnable> waiting = new ArrayList<>();

    @Override
    public final void initialize(Context context, AdapterInitListener callback) {
        // After start-up, the callback fires right away and nothing is queued.
        if (initialized) {
            ((AdapterInitCounter) callback).onAdapterInitialized(this);
            return;
        }
        // The report is queued before the initializing check, so the first caller is also answered
        // from onSdkInitialized rather than here.
        waiting.add(() -> ((AdapterInitCounter) callback).onAdapterInitialized(this));

        // Only the first caller goes on to configure and start the SDK; the rest only wait in the
        // queue.
        if (initializing) return;
        initializing = true;

        // The loader's debug flag turns the creative debugger and verbose logging on or off
        // together, and ads start muted either way.
        boolean debug = AdLoader.debug;
        AppLovinSdk sdk = AppLovinSdk.getInstance(context);
        sdk.setMediationProvider("max");
        AppLovinSdkSettings settings = sdk.getSettings();
        settings.setCreativeDebuggerEnabled(debug);
        settings.setVerboseLogging(debug);
        settings.setMuted(true);
        // This instance is the listener; its onSdkInitialized tells every waiting callback.
        sdk.initializeSdk(this);
        try {
            // The advertising id is only logged. A failure is logged, with an empty text when the
            // exception has no message, and start-up goes on.
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            AdLoader.info("gaid:%s", info.getId());
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            String message = e.getMessage();
            AdLoader.error(e, "google advertising id client error. %s", message == null ? "" : message);
        }

    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        AdLoader.info("applovin is ready.");
        // The flags flip before the queue runs, so an initialize call made from inside a report
        // takes the immediate path instead of adding to the list being iterated.
        initializing = false;
        initialized = true;
        for (Runnable report : waiting) {
            report.run();
        }
        waiting.clear();
    }

    public ApplovinAdapter(int id, String name, String pid, String type) {
        super(id, name, pid, type);
    }

    /**
     * A known code maps to fixed text and anything else to "Unknown"; for example -102 gives
     * "Request timeout." and 404 gives "Unknown".
     */
    public String getErrorMessage(int error) {
        return error == -1
                ? "Mediation Adapter unknown error."
                : error == 204 ? "No ads are eligible for this device."
                : error == -102 ? "Request timeout."
                : error == -103 ? "No network."
                : error == -2051 ? "VPN not connected."
                : error == -5001 ? "No filled."
                : error == -5201 ? "Internal error in MAX."
                : error == -5601 ? "Activity has been gc while reload ads."
                : "Unknown";
    }

    @Override
    public String getVersion() {
        return null;
    }

}
