// Stand-in for Firebase (not served), under the short name the app's hubs use: a handler registered with a source.
package sources;

public interface SourceHandler {
}
