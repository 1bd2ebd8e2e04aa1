// Stand-in for Firebase (not served), under the short name the app's hubs use: datatransport's SynchronizationGuard: runs a section under its lock.
package sync;

public class SyncGuard {
    /**
     * Runs the section under this object's Java monitor only, unlike Firebase's SQLite event
     * store, which runs it inside a database transaction.
     */
    public synchronized Object runCriticalSection(Section section) {
        return section.execute();
    }

    public interface Section {
        Object execute();
    }
}
