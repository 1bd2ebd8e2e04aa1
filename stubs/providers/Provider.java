// Stand-in for Firebase components (not served), under the short name the app's hubs use: Provider.
package providers;

public interface Provider {
    Object get();
}
