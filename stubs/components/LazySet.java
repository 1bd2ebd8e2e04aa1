// Stand-in for Firebase components (not served), under the short name the app's hubs use: LazySet: providers until first read, then values.
package components;

import java.util.Set;

import providers.Provider;

public class LazySet {
    public Set<Object> values;
    public Set<Provider> providers;
}
