// Stand-in for the Yahoo Ads SDK's configuration accessors under their obfuscated names (SDK not served): they read and
// write Configuration.
package com.yahoo.ads;

public final class c_2 {
    /** A configuration change, published on "com.yahoo.ads.configuration.change": domain, key and new value. */
    public static final class a_2 {
        public final String a;
        public final String b_4;
        public final Object c;

        public a_2(String domain, String key, Object value) {
            a = domain;
            b_4 = key;
            c = value;
        }
    }

    public static boolean b(String domain, String key, boolean defaultValue) {
        return Configuration.getBoolean(domain, key, defaultValue);
    }

    public static int d(String domain, String key, int defaultValue) {
        return Configuration.getInt(domain, key, defaultValue);
    }

    public static String e(String domain, String key, String defaultValue) {
        return Configuration.getString(domain, key, defaultValue);
    }

    public static boolean i(Object value, String domain, String key, String lockKey) {
        return Configuration.set(value, domain, key, lockKey);
    }
}
