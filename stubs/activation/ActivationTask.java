// Stand-in for Firebase (not served), under the short name the app's hubs use: Remote Config's activation step after both caches are read: true when a fetched config is there.
package activation;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import config.RemoteConfig;
import configdata.ConfigSnapshot;

public final class ActivationTask implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final Task<ConfigSnapshot> fetched;

    public ActivationTask(RemoteConfig config, Task<ConfigSnapshot> fetched, Task<ConfigSnapshot> activated) {
        this.fetched = fetched;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> all) {
        // Unlike Firebase, skips the freshness check against activated and stores nothing.
        return Tasks.forResult(fetched.isSuccessful() && fetched.getResult() != null);
    }
}
