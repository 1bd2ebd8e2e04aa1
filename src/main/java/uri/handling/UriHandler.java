/*
 * Opens URIs for ads code: handleUrl walks a JSON list of URIs, trying a custom tab for elements
 * typed internalBrowser and otherwise an ACTION_VIEW intent, stopping at the first that launches
 * and firing an event on the callback. launchUri checks the URI and context and that some activity
 * can handle the intent. handleRequest passes a channel request on to the channel's handler.
 */
package uri.handling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import java.util.HashMap;

import ads.component.AdsBootstrap;
import ads.component.YASLogger;
import ads.component.UrlHandler;
import ads.request.ChannelUrlRequest;

import app.playback.EventBridge;

import browser.CustomTabLauncher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.telemetry.StringUtils;
import app.video.tracking.MessageChannel;

public final class UriHandler implements UrlHandler {
    public static final YASLogger LOGGER = new YASLogger(UriHandler.class.getSimpleName());
    /**
     * Fallback context for handleUrl and the source of the package manager in launchUri.
     */
    public Context context;

    public UriHandler(Context context) {
        this.context = context;
    }

    /**
     * The request must be a ChannelUrlRequest whose channel is a MessageChannel and whose request
     * is a MessageChannel.Request, or the casts throw.
     */
    @Override // ads.component.UrlHandler
    public final void handleRequest(UrlHandler.UrlRequest urlRequest) {
        ChannelUrlRequest channelUrlRequest = (ChannelUrlRequest) urlRequest;
        MessageChannel channel = (MessageChannel) channelUrlRequest.channel;
        MessageChannel.Request request = (MessageChannel.Request) channelUrlRequest.request;
        // Hands the request over to the channel's handler thread as message 2.
        Handler handler = channel.handler;
        handler.sendMessage(handler.obtainMessage(2, new MessageChannel.RequestResult(request, null)));
    }

    /**
     * The callback must be an EventBridge or the cast throws when an event is fired.
     */
    @Override // ads.component.UrlHandler
    public final void handleUrl(Context context, UrlHandler.UrlCallback urlCallback, JSONObject arguments) {
        if (arguments == null) {
            LOGGER.error("arguments cannot be null.");
            return;
        }
        if (context == null) {
            LOGGER.debug("No context provided.  Falling back to application context.");
            // Only the local variable changes, and it may still be null if the stored context is
            // null.
            context = this.context;
        }
        try {
            JSONArray uris = arguments.getJSONArray("uris");
            for (int i = 0; i < uris.length(); i++) {
                try {
                    JSONObject uriElement = uris.getJSONObject(i);
                    String uri = uriElement.getString("uri");
                    // The checks run left to right, so the browser setting is read and a custom
                    // tab tried only for internalBrowser elements. If any check fails, the same
                    // URI is tried through launchUri.
                    if ("internalBrowser".equalsIgnoreCase(uriElement.optString("type", null)) && new AdsBootstrap(context).isInternalBrowserEnabled() && CustomTabLauncher.launch(context, uri)) {
                        if (YASLogger.isLoggable(Log.DEBUG)) {
                            LOGGER.debug(String.format("Launched custom tab activity for uri = %s", uri));
                        }
                        HashMap map = new HashMap();
                        map.put("URI", uri);
                        ((EventBridge) urlCallback).fireEvent("customTabOpen", map);
                        // The first URI that launches ends the method, so later elements are never
                        // tried.
                        return;
                    } else if (launchUri(context, uri)) {
                        if (YASLogger.isLoggable(Log.DEBUG)) {
                            LOGGER.debug(String.format("Fired intent for uri = %s", uri));
                        }
                        HashMap map = new HashMap();
                        map.put("URI", uri);
                        ((EventBridge) urlCallback).fireEvent("adLeftApplication", map);
                        return;
                    }
                } catch (JSONException elementException) {
                    LOGGER.exception("An error occurred parsing a URI element.", elementException);
                }
            }
            // Reached only when no element launched, including an empty array.
            LOGGER.debug("No uri could be used.");
        } catch (JSONException urisException) {
            // Also covers arguments that have no "uris" array.
            LOGGER.exception("An error occurred parsing the URI elements.", urisException);
        }
    }

    /**
     * Returns true only after startActivity is called, and false for an empty URI, a null context
     * or an intent no activity can resolve.
     */
    public final boolean launchUri(Context context, String uri) {
        if (StringUtils.isEmpty(uri)) {
            LOGGER.debug("Empty string passed for uri.");
            return false;
        } else if (context == null) {
            LOGGER.debug("context cannot be null");
            return false;
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            if (!(context instanceof Activity)) {
                // FLAG_ACTIVITY_NEW_TASK is what Android requires when
                // starting an activity from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The stored context's package manager is used here, not the one passed in.
            if (intent.resolveActivity(this.context.getPackageManager()) == null) {
                if (YASLogger.isLoggable(Log.DEBUG)) {
                    LOGGER.debug(String.format("No component could be found to handle uri = %s", uri));
                }
                return false;
            }
            context.startActivity(intent);
            return true;
        }
    }

    @Override
    public final void release() {
        LOGGER.debug("release called.");
    }
}
