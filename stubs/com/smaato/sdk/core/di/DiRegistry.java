// Stand-in for the Smaato SDK's DiRegistry (SDK not served): the bindings, by name and class, that a DiConstructor resolves.
package com.smaato.sdk.core.di;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class DiRegistry {
    final Map<String, ClassFactory<?>> factories = new HashMap<>();
    final Set<String> singletons = new HashSet<>();

    static String key(String name, Class<?> type) {
        return name + "/" + type.getName();
    }

    public void registerFactory(String name, Class<?> type, ClassFactory<?> factory) {
        factories.put(key(name, type), factory);
    }

    public void registerFactory(Class<?> type, ClassFactory<?> factory) {
        registerFactory(null, type, factory);
    }

    public void registerSingletonFactory(Class<?> type, ClassFactory<?> factory) {
        registerFactory(type, factory);
        singletons.add(key(null, type));
    }
}
