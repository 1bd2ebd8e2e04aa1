// Stand-in for the Smaato SDK's registry of running ad loads (SDK not served): at most a set number of loads per key.
package com.smaato.sdk.core.repository;

import com.smaato.sdk.core.ad.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdLoadersRegistry {
    public final int maxPerKey;
    public final Map<String, List<AdLoader>> loaders = new HashMap<>();

    public AdLoadersRegistry(int maxPerKey) {
        this.maxPerKey = maxPerKey;
    }

    public int remainingCapacity(String key) {
        List<AdLoader> running = loaders.get(key);
        return maxPerKey - (running == null ? 0 : running.size());
    }

    public void register(String key, AdLoader loader) {
        loaders.computeIfAbsent(key, k -> new ArrayList<>()).add(loader);
    }

    public void unregister(String key, AdLoader loader) {
        List<AdLoader> running = loaders.get(key);
        if (running != null) {
            running.remove(loader);
        }
    }
}
