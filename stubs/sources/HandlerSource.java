// Stand-in for Firebase (not served), under the short name the app's hubs use: a source handlers register with.
package sources;

public interface HandlerSource {
    void register(SourceHandler handler);
}
