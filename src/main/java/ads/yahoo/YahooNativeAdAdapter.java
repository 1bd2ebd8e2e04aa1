/*
 * Turns an ad response into a native ad that can be loaded and shown. createAd stores the response
 * and parses its payload string as JSON. It asks ComponentRegistry for a "yahoo/nativeAd-v1"
 * component and accepts it only if it is a MessageChannel and the placement check passes. load
 * then posts a load message to that channel's handler. getConfig and getNativeAd return the stored
 * response and channel. createAd has to succeed before load or getConfig do anything, since both
 * treat a null nativeAd as not loaded.
 */
package ads.yahoo;

import android.content.Context;
import android.os.Handler;

import app.video.tracking.MessageChannel;
import app.video.tracking.NativeAdRenderer;
import app.video.tracking.SessionHolder;

import java.util.Objects;

import ads.component.AdContainer;
import ads.component.AdError;
import ads.component.AdAdapter;
import ads.component.AdRequestConfig;
import ads.component.ComponentRegistry;
import ads.component.YASLogger;
import ads.component.Releasable;

import org.json.JSONException;
import org.json.JSONObject;

import ads.nativeads.NativeAdAdapter;
import ads.nativeads.NativeAdPlacement;

import app.telemetry.AdRequestData;

import content.input.TaskWrapper;

import si.PlacementConfig;
import si.UnifiedAdManager;

public final class YahooNativeAdAdapter implements NativeAdAdapter {

    public static final YASLogger LOG = new YASLogger(YahooNativeAdAdapter.class.getSimpleName());

    /**
     * Set at the start of every createAd call, even one that fails, so it can end up paired with
     * an ad created by an earlier call.
     */
    public AdRequestData adResponse;
    /**
     * Stays null until a createAd call passes every check; load, getConfig and getNativeAd all
     * read it.
     */
    public MessageChannel nativeAd;

    @Override
    public void load(Context context, int timeout, AdAdapter.LoadCallback callback) {
        if (nativeAd == null) {
            LOG.warn("Yahoo Native Ad not loaded.");
            callback.onAdLoaded(new AdError("dj.m", "Yahoo Native Ad not loaded.", -1));
        }
        else {
            // The load goes through the handler queue rather than a direct call, so it runs on
            // that handler's thread. Without a created ad, the callback gets an error at once.
            Handler handler = nativeAd.handler;
            // Message code 0 carries the timeout and a kind-22 TaskWrapper around the callback;
            // TaskWrapper.onLoaded passes the resulting AdError on to callback.onAdLoaded.
            handler.sendMessage(handler.obtainMessage(0, new MessageChannel.LoadMessage(timeout, new TaskWrapper(callback, 22))));
        }
    }

    @Override
    public AdRequestData getConfig() {
        if (nativeAd == null) {
            LOG.warn("Yahoo Native Ad not loaded.");
            return null;
        }
        return adResponse;
    }

    @Override
    public AdError createAd(AdContainer adContainer, AdRequestData adResponse) {
        this.adResponse = adResponse;

        AdError error = null;
        // Holds the created channel while the later checks run, so nativeAd is never set to a
        // half-checked component.
        SessionHolder session = new SessionHolder();
        // Both a missing response and a missing payload give the same error, code -1.
        if (adResponse == null || adResponse.payload == null) {
            error = new AdError("dj.m", "Ad content was null.", -1);
        }
        else try {
            // The payload is cast to String and parsed as JSON, and invalid JSON lands in the
            // catch below. The registry builds the component from the type id, the parsed JSON and
            // the container.
            Releasable factoryAd = ComponentRegistry.create("yahoo/nativeAd-v1", null, new JSONObject((String) adResponse.payload), adContainer);
            if (factoryAd == null) {
                error = new AdError("dj.m", "Error creating YahooNativeAd from VNAPS response.", -1);
            }
            else if (factoryAd instanceof MessageChannel) {
                session.session = (MessageChannel) factoryAd;
            }
            else error = new AdError("dj.m", "Expected Yahoo Native Ad Component for type yahoo/nativeAd", -2);
        }
        catch(JSONException unused) {
            error = new AdError("dj.m", "Error Parsing Yahoo Native Ad Response", -1);
        }

        // Returning here leaves nativeAd untouched, so a failed call keeps whatever channel an
        // earlier call created.
        if (error != null) {
            return error;
        }
        // The placement check runs only when the request metadata is an AdRequestConfig. If the
        // metadata is absent or of another type, creation goes on and succeeds.
        Object requestConfig = adContainer.get("request.requestMetadata");
        if (requestConfig instanceof AdRequestConfig) {
            // The placement's "id" entry has to be a String; when it is missing, creation fails
            // even though the component was built.
            String placementId = (String) ((AdRequestConfig) requestConfig).placementData.get("id");
            if (placementId == null) {
                LOG.error("placementId was not set in the request metadata.");
                return new AdError("dj.m", "placementId was not set in the request metadata.", -1);
            }

            PlacementConfig placementConfig = UnifiedAdManager.getPlacementConfig(placementId);
            if (placementConfig instanceof NativeAdPlacement) {
                Objects.requireNonNull((NativeAdPlacement) placementConfig);
            }
        }
        // The channel is published only after every check has passed.
        nativeAd = session.session;
        return null;
    }

    @Override
    public NativeAdRenderer getNativeAd() {
        // Returns the channel as the renderer, or null before a successful createAd.
        return  nativeAd;
    }
}
