// Stand-in for Firebase (not served), under the short name the app's hubs use: datatransport's SynchronizationGuard.CriticalSection.
package synchronization;

public interface SynchronizationGuard {
    interface CriticalSection {
        Object execute();
    }
}
