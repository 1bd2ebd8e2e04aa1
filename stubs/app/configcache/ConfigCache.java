// Stand-in for Firebase Remote Config's config cache (not served for this build): one snapshot in memory.
package app.configcache;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCache {
    private ConfigSnapshot snapshot;

    /**
     * Unlike Firebase's cache, nothing is written to disk.
     */
    public synchronized Task<ConfigSnapshot> put(ConfigSnapshot snapshot) {
        this.snapshot = snapshot;
        return Tasks.forResult(snapshot);
    }

    synchronized ConfigSnapshot get() {
        return snapshot;
    }
}
