// Stand-in for Firebase (not served), under the short name the app's hubs use: FirebaseRemoteConfig: the two config caches and its executor.
package config;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import configdata.ConfigSnapshot;

public class RemoteConfig {
    public Cache fetchedCache;
    public Cache activatedCache;
    public Executor executor;

    public interface Cache {
        Task<ConfigSnapshot> get();
    }
}
