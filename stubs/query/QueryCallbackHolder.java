// Stand-in for a database query-callback holder (not served), under the name the app's hubs use.
package query;

public class QueryCallbackHolder {
    public QueryDatabase.QueryCallback callback;
}
