// Stand-in for Firebase components (not served), under the short name the app's hubs use: OptionalProvider's empty provider and handler.
package components;

import providers.Provider;

public final class ProviderDefaults {
    public static final Provider empty = () -> null;
}
