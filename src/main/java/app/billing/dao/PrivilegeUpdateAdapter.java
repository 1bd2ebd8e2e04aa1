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
        // The id is both the new value and the row selector. Both come from the same field, so the
        // id column never changes through this statement.
        return "UPDATE OR REPLACE `privilege` SET `id` = ?,`ad` = ?,`batchs` = ?,`conversions` = ?,`advanced` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        Privilege privilege = (Privilege) obj;
        supportSQLiteStatement.bindLong(1, (long) privilege.id);
        supportSQLiteStatement.bindLong(2, (long) (privilege.ad ? 1 : 0));
        supportSQLiteStatement.bindLong(3, (long) privilege.batchs);
        supportSQLiteStatement.bindLong(4, (long) privilege.conversions);
        supportSQLiteStatement.bindLong(5, (long) (privilege.advanced ? 1 : 0));
        // Placeholder 6 is the WHERE id, bound separately from placeholder 1.
        supportSQLiteStatement.bindLong(6, (long) privilege.id);
    }
}
