/*
 * Supplies the UPDATE SQL and the binding for Privilege rows that PrivilegeDaoImpl.updatePrivilege
 * runs, finding the row by its id.
 */
package app.billing.dao;

import app.billing2.Privilege;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PrivilegeUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public PrivilegeUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // There are six placeholders: five for the SET list and a sixth for the WHERE clause. OR
        // REPLACE settles a constraint conflict by replacing the conflicting row.
        return "UPDATE OR REPLACE `privilege` SET `id` = ?,`ad` = ?,`batchs` = ?,`conversions` = ?,`advanced` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        Privilege privilege = (Privilege) entity;
        statement.bindLong(1, (long) privilege.id);
        statement.bindLong(2, (long) (privilege.ad ? 1 : 0));
        statement.bindLong(3, (long) privilege.batchs);
        statement.bindLong(4, (long) privilege.conversions);
        statement.bindLong(5, (long) (privilege.advanced ? 1 : 0));
        // The same id fills the WHERE slot, so the update targets the row that already has the
        // entity's id, and the SET list writes id back to its own value.
        statement.bindLong(6, (long) privilege.id);
    }
}
