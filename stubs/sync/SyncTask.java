// Stand-in for Firebase (not served), under the short name the app's hubs use: a datatransport step run under the guard.
package sync;

public interface SyncTask {
    Object perform();
}
