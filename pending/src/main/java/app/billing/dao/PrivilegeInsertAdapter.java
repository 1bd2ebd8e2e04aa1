package app.billing.dao;

import app.billing2.Privilege;

import app.playback.b0_2;
import app.playback.m_2;

import q1.g_2;

public final class PrivilegeInsertAdapter extends m_2 {
    public PrivilegeInsertAdapter(b0_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String c() {
        // With OR REPLACE, a row that conflicts on a unique key is replaced rather than causing a
        // failure. The placeholder order must match the column list.
        return "INSERT OR REPLACE INTO `privilege` (`id`,`ad`,`batchs`,`conversions`,`advanced`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void e(g_2 supportSQLiteStatement, Object obj) {
        Privilege privilege = (Privilege) obj;
        supportSQLiteStatement.A(1, (long) privilege.id);
        // Booleans are written as exactly 1 or 0. Readers treat any nonzero value as true.
        supportSQLiteStatement.A(2, (long) (privilege.ad ? 1 : 0));
        supportSQLiteStatement.A(3, (long) privilege.batchs);
        supportSQLiteStatement.A(4, (long) privilege.conversions);
        supportSQLiteStatement.A(5, (long) (privilege.advanced ? 1 : 0));
    }
}
