// Stand-in for Firebase Remote Config's component (not served for this build): makes the default client.
package app.config;

import android.content.Context;

public final class ConfigComponent {
    private final RemoteConfigClient defaultClient;

    public ConfigComponent(Context context) {
        defaultClient = new RemoteConfigClient(context);
    }

    public RemoteConfigClient getDefault() {
        return defaultClient;
    }
}
