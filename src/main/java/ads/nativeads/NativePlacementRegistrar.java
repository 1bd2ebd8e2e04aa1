/*
 * Plugin for native placements. prepare() maps NativeAdHolder to its adapter class, with
 * NativeAdValidator as the response filter. onRegistered() puts this plugin's UriHandlerFactory
 * into PexRegistry's shared registrations for the content type "experience/uri-v1".
 */
package ads.nativeads;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import ads.component.YASLogger;
import ads.component.PexRegistry;
import ads.component.Plugin;
import ads.yahoo.YahooNativeAdAdapter;
import app.telemetry.StringUtils;
import uri.handling.UriHandlerFactory;

public final class NativePlacementRegistrar extends Plugin {
    public UriHandlerFactory pexFactory;

    public NativePlacementRegistrar(Context context) {
        // The plugin id is the same Configuration domain that NativeAdPlacement reads its cache
        // and timeout settings from.
        super(context, "com.yahoo.ads.nativeplacement", "Native Placement");
        this.pexFactory = new UriHandlerFactory(context);
    }

    @Override
    public final void onRegistered() {
        UriHandlerFactory uriHandlerFactory = this.pexFactory;
        YASLogger logger = PexRegistry.LOG;
        if (StringUtils.isEmpty("experience/uri-v1")) {
            logger.error("contentType cannot be null or empty.");
            return;
        }
        String contentTypeKey;
        if (uriHandlerFactory == null) {
            logger.error("PEXFactory instance cannot be null.");
            return;
        }
        // Keys are stored lower-cased. A registration already present is kept and only a warning
        // is logged, so the first factory stored for a type stays.
        contentTypeKey = "experience/uri-v1".toLowerCase();
        ConcurrentHashMap registrations = PexRegistry.registrations;
        if (registrations.containsKey(contentTypeKey)) {
            logger.warn(String.format("A registration already exists for type <%s>",
                "experience/uri-v1"));
        } else {
            registrations.put(contentTypeKey, uriHandlerFactory);
        }
    }

    @Override
    public final boolean prepare() {
        registerAdapter(NativeAdHolder.class, YahooNativeAdAdapter.class, new NativeAdValidator());
        return true;
    }
}
