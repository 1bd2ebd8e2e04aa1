/*
 * Builds mediation adapters by reflection from a platform id, a placement id and an ad type, and
 * caches each one so the same triple returns the same instance. The platform id picks a name from
 * a fixed table. That name is capitalized and joined with a suffix for the ad type to form a class
 * name, whose four-argument constructor is then called. Failures are logged and yield null, and a
 * null result is never cached.
 */
package app.mediation;

import android.util.SparseArray;

import java.lang.reflect.Constructor;

import ads.AdLoader;

public final class AdapterFactory {

    /**
     * Maps platform id to lowercase name; an id missing here, such as the 0 that a config entry
     * without "platform" produces, makes createAdapter return null.
     */
    public static final SparseArray<String> platformNames = new SparseArray<>();
    /**
     * Keyed by the hash of pid, platform and type joined as text; for example "p1", 109, "splash"
     * gives the hash of "p1109splash".
     */
    public static final SparseArray<MediationAdapter> adapterCache = new SparseArray<>();

    static {
        platformNames.put(100, "happybee");
        platformNames.put(101, "tencent");
        platformNames.put(102, "tiktok");
        platformNames.put(103, "iflytek");
        platformNames.put(104, "admob");
        platformNames.put(105, "facebook");
        platformNames.put(106, "vungle");
        platformNames.put(107, "applovin");
        platformNames.put(108, "kS");
        platformNames.put(109, "pangle");
        platformNames.put(122, "reserve");
    }

    /**
     * Raises the first char by subtracting the ASCII case offset, so "pangle" becomes "Pangle" and
     * "kS" becomes "KS"; it expects a non-empty name starting with a lowercase letter.
     */
    public static String capitalize(String s) {
        char c[] = s.toCharArray();
        c[0] -= ('a' - 'A');
        return String.valueOf(c);
    }

    public static MediationAdapter createAdapter(String pid, int platform, String adType) {
        int key = (pid + platform + adType).hashCode();
        MediationAdapter adapter = adapterCache.get(key);
        String name = platformNames.get(platform);
        // An unknown platform id is rejected before any cache use or class lookup.
        if (name == null) {
            AdLoader.warn("can not found name for %d", platform);
            return null;
        }
        if (adapter == null) {
            // An ad type not in the switch leaves this empty, so the class lookup below fails, is
            // logged, and null is returned.
            String adapterName = "";
            switch (adType) {
                case "feed_express": {
                    adapterName = capitalize(name) + "NativeExpress";
                    break;
                }
                case "feed": {
                    adapterName = capitalize(name) + "Native";
                    break;
                }
                case "interstitial": {
                    adapterName = capitalize(name) + "Interstitial";
                    break;
                }
                case "banner": {
                    adapterName = capitalize(name) + "Banner";
                    break;
                }
                case "splash": {
                    adapterName = capitalize(name) + "Splash";
                    break;
                }
                case "reward_video": {
                    adapterName = capitalize(name) + "RewardVideo";
                    break;
                }
                case "fullscreen_video": {
                    adapterName = capitalize(name) + "FullscreenVideo";
                    break;
                }
            }
            try {
                Class<? extends MediationAdapter> adapterClass = Class.forName("com.welnedor.mediation.sdk.adapter." + adapterName).asSubclass(MediationAdapter.class);
                // Arguments go in the (id, name, pid, type) order of MediationAdapter's
                // constructor; setAccessible lets a non-public constructor be used.
                Constructor<? extends MediationAdapter> constructor = adapterClass.getDeclaredConstructor(int.class, String.class, String.class, String.class);
                constructor.setAccessible(true);
                adapter = constructor.newInstance(platform, name, pid, adType);
            } catch (Exception e) {
                AdLoader.error(e, "can not found adapter for <%d, %s, %s>", platform, name, adType);
            }
            if (adapter != null) {
                adapterCache.put(key, adapter);
            }
        }
        return adapter;
    }
}
