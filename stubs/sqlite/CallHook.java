// Stand-in for a database layer's hooks (not served), under the name the app's hubs use: CallHook.
package sqlite;

public interface CallHook {
}
