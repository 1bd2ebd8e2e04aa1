// Stand-in for Firebase Remote Config's value lookup (not served for this build): the caches and the value listeners.
package app.configcache;

import com.google.android.gms.common.util.BiConsumer;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class ParameterHandler {
    public final Executor executor;
    public final ConfigCache activatedCache;
    public final ConfigCache defaultsCache;
    public final HashSet<BiConsumer> listeners = new HashSet<>();

    public ParameterHandler(Executor executor, ConfigCache activatedCache, ConfigCache defaultsCache) {
        this.executor = executor;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    /**
     * The cache's snapshot, or null while it has none.
     */
    public static ConfigSnapshot getContainer(ConfigCache cache) {
        return cache.get();
    }
}
