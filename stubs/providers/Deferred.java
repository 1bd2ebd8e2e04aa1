// Stand-in for Firebase components (not served), under the short name the app's hubs use: Deferred and its Handler.
package providers;

public interface Deferred {
    interface Handler {
        void handle(Provider provider);
    }
}
