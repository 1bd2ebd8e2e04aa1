// Stand-in for the Yahoo Ads SDK's ad session (SDK not served): the adapter that holds the ad, its expiry and a weak owner.
package ads.component;

import java.lang.ref.WeakReference;

public class AdContainer {
    public final AdAdapter adAdapter;
    /** Absolute time in ms after which the ad is stale; 0 never expires. */
    public long expiry;
    public WeakReference<?> owner;
    /** The session's values by key, e.g. "request.requestMetadata". */
    public final java.util.Map<String, Object> values = new java.util.concurrent.ConcurrentHashMap<>();

    public AdContainer(AdAdapter adAdapter) {
        this.adAdapter = adAdapter;
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void setOwner(WeakReference<?> owner) {
        this.owner = owner;
    }
}
