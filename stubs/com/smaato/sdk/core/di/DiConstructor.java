// Stand-in for the Smaato SDK's DiConstructor (SDK not served): resolves a DiRegistry's bindings, keeping singletons.
package com.smaato.sdk.core.di;

import java.util.HashMap;
import java.util.Map;

public final class DiConstructor {
    private final DiRegistry registry;
    private final Map<String, Object> singletons = new HashMap<>();

    public DiConstructor(DiRegistry registry) {
        this.registry = registry;
    }

    public <T> T get(Class<T> type) {
        return get(null, type);
    }

    public <T> T get(String name, Class<T> type) {
        String key = DiRegistry.key(name, type);
        if (singletons.containsKey(key)) {
            return type.cast(singletons.get(key));
        }
        ClassFactory<?> factory = registry.factories.get(key);
        if (factory == null) {
            throw new IllegalStateException("No binding for " + key);
        }
        Object instance = factory.get(this);
        if (registry.singletons.contains(key)) {
            singletons.put(key, instance);
        }
        return type.cast(instance);
    }
}
