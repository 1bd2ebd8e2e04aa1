// Stand-in for Firebase (not served), under the short name the app's hubs use: a source that queues handlers until the real source is set.
package deferred;

import java.util.List;

import sources.HandlerSource;
import sources.SourceHandler;

public class DeferredSource {
    public HandlerSource source;
    public List<SourceHandler> pendingHandlers;
}
