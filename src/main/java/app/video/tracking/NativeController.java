/*
 * Plugin whose constructor stores the application context and builds a disk cache rooted in the
 * app's files directory, both in static fields. registerAdTypes maps six content-type keys to
 * component factories, and onStop empties the shared cache. Each construction overwrites both
 * statics, so the latest instance's context and cache are the ones in use.
 */
package app.video.tracking;

import android.content.Context;

import java.io.File;

import common.DiskCache;
import ads.component.ComponentRegistry;
import ads.component.Plugin;

/**
 * Plugin that registers the native component factories and owns the shared disk cache.
 */
public final class NativeController extends Plugin {
    public static Context appContext;
    public static DiskCache cache;

    public NativeController(final Context context) {
        super(context, "com.yahoo.ads.yahoonativecontroller", "Yahoo Native Controller");
        appContext = context;
        File file;
        try {
            File filesDir = context.getFilesDir();
            file = new File(filesDir, "/com.yahoo.ads/YahooNativeController/");
        } catch (Exception e) {
            DiskCache.logger.error("Error getting root cache directory", e);
            file = null;
        }
        cache = new DiskCache(file);
    }

    @Override
    public final void registerAdTypes() {
        ComponentRegistry.register("yahoo/nativeAd-v1", new MessageChannel.Factory());
        ComponentRegistry.register("text/*-v1", new TextComponent.Factory());
        ComponentRegistry.register("image/*-v1", new ImageComponent.Factory());
        ComponentRegistry.register("video/*-v1", new VideoComponent.Factory());
        ComponentRegistry.register("container/bundle-v1", new BundleComponent.Factory());
        ComponentRegistry.register("rule/yahoo-native-impression-v1", new ImpressionRule.Factory());
    }

    @Override
    public final boolean onStop() {
        // The cache is set by the constructor, so this assumes a constructed instance; it always
        // reports a successful stop.
        cache.clear();
        return true;
    }
}
