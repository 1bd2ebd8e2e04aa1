/*
 * Holds one reusable statement that sets status to 16 on every task row whose status is 2.
 */
package app.billing.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StatusUpdateQuery extends SharedSQLiteStatement {
    public StatusUpdateQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE task SET status=16 WHERE status=2";
    }
}
