// Stand-in for the Yahoo Ads SDK's configuration store (SDK not served): values by domain and key, a default otherwise;
// each value set is published as a configuration change.
package com.yahoo.ads;

import java.util.concurrent.ConcurrentHashMap;

public final class Configuration {
    /** A configuration change, published on "com.yahoo.ads.configuration.change": domain, key and new value. */
    public static final class ChangeEvent {
        public final String domain;
        public final String key;
        public final Object value;

        public ChangeEvent(String domain, String key, Object value) {
            this.domain = domain;
            this.key = key;
            this.value = value;
        }
    }

    private static final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    private static Object get(String domain, String key) {
        return values.get(domain + '/' + key);
    }

    public static String getString(String domain, String key, String defaultValue) {
        Object value = get(domain, key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public static int getInt(String domain, String key, int defaultValue) {
        Object value = get(domain, key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public static boolean getBoolean(String domain, String key, boolean defaultValue) {
        Object value = get(domain, key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** Stores the value; a null value leaves the key as it was. The lock key is not checked. */
    public static boolean set(Object value, String domain, String key, String lockKey) {
        if (value == null) {
            return false;
        }
        values.put(domain + '/' + key, value);
        events.EventPublisher.publish("com.yahoo.ads.configuration.change", new ChangeEvent(domain, key, value));
        return true;
    }
}
