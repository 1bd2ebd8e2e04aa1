// Stand-in for Firebase components (not served), under the short name the app's hubs use: OptionalProvider: empty until provided, with a handler waiting for it.
package components;

import providers.Deferred;
import providers.Provider;

public class OptionalProvider {
    public Deferred.Handler handler;
    public Provider delegate = ProviderDefaults.empty;
}
