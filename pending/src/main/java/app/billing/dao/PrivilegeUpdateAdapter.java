package app.billing.dao;

import app.billing2.Privilege;

import app.playback.b0_2;
import app.playback.l_2;

import q1.g_2;

public final class PrivilegeUpdateAdapter extends l_2 {
    public PrivilegeUpdateAdapter(b0_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String c() {
        // The id is both the new value and the row selector. Both come from the same field, so the
        // id column never changes through this statement.
        return "UPDATE OR REPLACE `privilege` SET `id` = ?,`ad` = ?,`batchs` = ?,`conversions` = ?,`advanced` = ? WHERE `id` = ?";
    }

    @Override
    public final void e(g_2 supportSQLiteStatement, Object obj) {
        Privilege privilege = (Privilege) obj;
        supportSQLiteStatement.A(1, (long) privilege.id);
        supportSQLiteStatement.A(2, (long) (privilege.ad ? 1 : 0));
        supportSQLiteStatement.A(3, (long) privilege.batchs);
        supportSQLiteStatement.A(4, (long) privilege.conversions);
        supportSQLiteStatement.A(5, (long) (privilege.advanced ? 1 : 0));
        // Placeholder 6 is the WHERE id, bound separately from placeholder 1.
        supportSQLiteStatement.A(6, (long) privilege.id);
    }
}
