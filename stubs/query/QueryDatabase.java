// Stand-in for a database query-callback holder (not served), under the name the app's hubs use: the callback.
package query;

public interface QueryDatabase {
    interface QueryCallback {
        void onQuery();
    }
}
