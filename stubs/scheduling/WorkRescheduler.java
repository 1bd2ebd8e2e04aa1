// Stand-in for Firebase (not served), under the short name the app's hubs use: datatransport's WorkInitializer: its store, scheduler and guard.
package scheduling;

import persistence.EventStore;
import sync.SyncGuard;

public class WorkRescheduler {
    public EventStore eventStore;
    public WorkScheduler workScheduler;
    public SyncGuard guard;
}
