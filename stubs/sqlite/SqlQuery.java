// Stand-in for a database layer's hooks (not served), under the name the app's hubs use: a query to prepare.
package sqlite;

public interface SqlQuery {
    void prepare();
}
