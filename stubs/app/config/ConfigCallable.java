// Stand-in for Firebase Remote Config's settings task (not served for this build): applies the fetch settings.
package app.config;

import java.util.concurrent.Callable;

public final class ConfigCallable implements Callable<Void> {
    private final RemoteConfigClient client;
    private final FetchSettings settings;

    public ConfigCallable(RemoteConfigClient client, FetchSettings settings, int kind) {
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Void call() {
        client.settings = settings;
        return null;
    }
}
