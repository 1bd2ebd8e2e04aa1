// Stand-in for Firebase (not served), under the short name the app's hubs use: the source in place before the real one: it keeps nothing.
package sources;

public class DisabledSource implements HandlerSource {
    @Override
    public void register(SourceHandler handler) {
    }
}
