/*
 * Supplies the insert SQL and the parameter binding for Privilege rows that
 * PrivilegeDaoImpl.insertPrivilege runs.
 */
package app.billing.dao;

import app.billing2.Privilege;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PrivilegeInsertAdapter extends EntityInsertionAdapter {
    public PrivilegeInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes an insert with an existing id overwrite that row.
        return "INSERT OR REPLACE INTO `privilege` (`id`,`ad`,`batchs`,`conversions`,`advanced`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        Privilege privilege = (Privilege) entity;
        statement.bindLong(1, (long) privilege.id);
        // Booleans are written as 1 or 0, which matches the != 0 checks the readers apply.
        statement.bindLong(2, (long) (privilege.ad ? 1 : 0));
        statement.bindLong(3, (long) privilege.batchs);
        statement.bindLong(4, (long) privilege.conversions);
        statement.bindLong(5, (long) (privilege.advanced ? 1 : 0));
    }
}
