// Stand-in for Firebase Remote Config's client (not served for this build): holds defaults; a fetch brings no new values.
package app.config;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.configcache.ConfigCache;
import app.configcache.ParameterHandler;

public final class RemoteConfigClient {
    public final Context context;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ConfigCache activatedCache = new ConfigCache();
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ParameterHandler parameterHandler = new ParameterHandler(executor, activatedCache, defaultsCache);
    public FetchSettings settings;

    public RemoteConfigClient(Context context) {
        this.context = context;
    }

    /**
     * No server is reachable: the fetch completes and nothing is activated.
     */
    public Task<Void> fetch() {
        // Unlike Firebase's fetch, which calls the backend and can fail, this always succeeds.
        return Tasks.forResult(null);
    }
}
