// Stand-in for the Yahoo Ads SDK's configuration accessors under their obfuscated names (SDK not served): they read and
// write Configuration.
package com.yahoo.ads;

public final class c_2 {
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
